package com.evtetec.configuration.feature.model.raw

import com.evtetec.api.conditionevaluator.model.Condition
import com.squareup.moshi.JsonClass

/**
 * An individual feature configuration model.
 */
@JsonClass(generateAdapter = true)
data class FeatureConfiguration(

    /** The identifier of the feature configuration */
    val identifier: String,

    /** The optional condition attached to the configuration */
    val condition: Condition?,

    /** The variants of the configuration */
    val variants: List<Variant>

) {

    /** An individual variant model */
    sealed interface Variant {

        /** The identifier of the variant */
        val identifier: String

        /** The bias of the variant */
        val bias: Double

        /** A true/false-based variant */
        @JsonClass(generateAdapter = true)
        data class BooleanVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Boolean
        ) : Variant

        /** A string-based variant */
        @JsonClass(generateAdapter = true)
        data class StringVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant

        /** A variant holding a list of strings */
        @JsonClass(generateAdapter = true)
        data class StringsVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: List<String>
        ) : Variant

        /** An integer-based variant */
        @JsonClass(generateAdapter = true)
        data class IntVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Int
        ) : Variant

        /** A float-based variant */
        @JsonClass(generateAdapter = true)
        data class FloatVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: Float
        ) : Variant

        /** A color-based variant */
        @JsonClass(generateAdapter = true)
        data class ColorVariant(
            override val identifier: String,
            override val bias: Double = 1.0,
            val value: String
        ) : Variant
    }
}
