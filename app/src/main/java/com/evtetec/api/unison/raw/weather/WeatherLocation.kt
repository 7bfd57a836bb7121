/*
 * Holds a named location and its zipcode as a JSON-mapped value.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherLocation(
    val name: String,
    val zipcode: String
)
