package com.evtetec.abcnews.home.weather.location.data

/**
 * Published when the user picks a weather location: its zip code.
 */
data class WeatherLocationEvent(val zipCode: String)
