/*
 * Looks up weather locations from a remote location service. Each call first resolves the location
 * endpoint, then queries it with the search text or a zip code, and maps the response to
 * WeatherLocation models.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.LocationApi

import io.reactivex.Single

class WeatherLocationRepository(
    private val mapper: LocationRepositoriesMapping,
    private val endpointRepository: EndpointRepository,
    private val locationApi: LocationApi
) {

    /**
     * The endpoint lookup and the search run one after the other, and a failure in either ends the
     * Single with that error.
     */
    fun searchLocations(query: String): Single<List<WeatherLocation>> =
        endpointRepository.locationEndpoint()
            .flatMap { locationApi.search(it, query) }
            .map(mapper::toWeatherLocations)

    fun getLocationByZipcode(zipcode: String): Single<WeatherLocation?> =
        endpointRepository.locationEndpoint()
            .flatMap { locationApi.locationsByZipcode(it, zipcode) }
            .map { mapper.toWeatherLocations(it).firstOrNull() }
}
