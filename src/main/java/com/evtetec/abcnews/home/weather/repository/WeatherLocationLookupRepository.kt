/*
 * Wraps the two network lookups that weather needs. fetchUserLocation resolves the who-am-I
 * endpoint and calls it to get the user's location. fetchForecast requests hero forecast items for
 * a zip code at a given URL. FetchWeatherRepository combines the two to choose where the forecast
 * is for.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems
import com.evtetec.abcnews.unison.api.UserLocation
import com.evtetec.abcnews.unison.api.WeatherForecastApi
import com.evtetec.abcnews.unison.api.WhoAmIApi
import com.evtetec.abcnews.unison.api.WhoAmIConfigurationEndpointRepository

import io.reactivex.Single

class WeatherLocationLookupRepository(
    private val abcWhoAmIApi: WhoAmIApi,
    private val abcWeatherForecastApi: WeatherForecastApi,
    private val abcWhoAmIConfigurationEndpointRepository: WhoAmIConfigurationEndpointRepository
) {

    fun fetchUserLocation(): Single<UserLocation> =
        abcWhoAmIConfigurationEndpointRepository.whoAmIEndpoint()
            .flatMap { url -> abcWhoAmIApi.whoAmI(url) }

    fun fetchForecast(
        forecastUrl: String,
        zipCode: String
    ): Single<WeatherHeroNativeItems> =
        abcWeatherForecastApi.forecast(forecastUrl, zipCode)
}
