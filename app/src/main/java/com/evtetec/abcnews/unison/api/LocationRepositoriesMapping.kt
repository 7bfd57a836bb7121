/*
 * Turns the location service's raw locations into WeatherLocation, in the same order, keeping the
 * name and using the zipcode as the id.
 */
package com.evtetec.abcnews.unison.api

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.api.unison.raw.weather.WeatherLocation as RawWeatherLocation

class LocationRepositoriesMapping {
    fun toWeatherLocations(locations: List<RawWeatherLocation>): List<WeatherLocation> =
        locations.map { WeatherLocation(name = it.name, id = it.zipcode) }
}
