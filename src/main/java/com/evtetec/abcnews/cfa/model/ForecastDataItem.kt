/*
 * One forecast entry from JSON; high and low default to null when absent, and the other fields are
 * required.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ForecastDataItem(
    val type: String,
    val title: String,
    val high: WeatherDisplayInformation? = null,
    val low: WeatherDisplayInformation? = null,
    val imageUrl: String
)
