package com.evtetec.abcnews.cfa.model

/**
 * A weather location as the app shows it; the id is its zip code.
 */
data class WeatherLocation(
    val name: String,
    val id: String
)
