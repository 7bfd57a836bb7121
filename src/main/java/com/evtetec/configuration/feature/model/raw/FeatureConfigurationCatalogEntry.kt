package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Date

/**
 * A catalog entry holding feature configurations.
 */
@JsonClass(generateAdapter = true)
data class FeatureConfigurationCatalogEntry(

    /** The catalog metadata */
    @Json(name = "catalog")
    val metadata: Metadata,

    /** The feature configurations */
    @Json(name = "features")
    val featureConfigurations: List<FeatureConfiguration>

) {

    /** The catalog metadata model */
    @JsonClass(generateAdapter = true)
    data class Metadata(

        /** The last updated date */
        val updated: Date,

        /** The source of the catalog */
        val source: String
    )
}
