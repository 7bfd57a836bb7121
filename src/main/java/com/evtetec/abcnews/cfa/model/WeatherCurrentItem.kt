/*
 * Current-conditions weather data from JSON: only low and high may be omitted, defaulting to null,
 * and every other field must be present.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class WeatherCurrentItem(
    val low: WeatherDisplayInformation? = null,
    val high: WeatherDisplayInformation? = null,
    val wind: WeatherDisplayInformation,
    val pressure: WeatherDisplayInformation,
    val humidity: WeatherDisplayInformation,
    val feelsLike: WeatherDisplayInformation,
    val temperature: WeatherDisplayInformation,
    val imageUrl: String,
    val imageDescription: String
)
