/*
 * Fetches the home-screen forecast and decides which zip code backs it. fetchWeather reads the
 * saved zip code, then fetches a forecast for it together with the manual-location flag.
 * resolveForecast then either keeps that forecast or replaces it with one for the location from
 * the who-am-I lookup. Whichever path finds a zip code writes it back to preferences without
 * triggering the location relay.
 */
package com.evtetec.abcnews.home.weather.repository

import android.app.Application

import com.evtetec.abcnews.cfa.model.WeatherHeroNativeItems

import io.reactivex.Maybe
import io.reactivex.Single

class FetchWeatherRepository(
    private val application: Application,
    private val weatherLocationLookupRepository: WeatherLocationLookupRepository,
    private val weatherLocationPreferenceRepository: WeatherLocationPreferenceRepository
) {

    /**
     * The forecast is emitted only after the looked-up zip code has been saved, so a failed save
     * fails the whole Single.
     */
    private fun defaultLocationForecast(forecastUrl: String): Single<WeatherHeroNativeItems> =
        weatherLocationLookupRepository.fetchUserLocation()
            .flatMap { location ->
                weatherLocationLookupRepository.fetchForecast(forecastUrl, location.zipCode)
                    .flatMap { forecast ->
                        weatherLocationPreferenceRepository.saveZipCode(location.zipCode)
                            .andThen(Single.just(forecast))
                    }
            }

    /**
     * Both sources are combined with zip, and an error in either fails the result. The forecast is
     * requested even when the saved zip code is empty, and resolveForecast may then discard it in
     * favour of the default-location path.
     */
    private fun locationForecast(
        forecastUrl: String,
        savedZipCode: String
    ): Single<Pair<Boolean, WeatherHeroNativeItems>> =
        Single.zip(
            weatherLocationPreferenceRepository.getManualLocation(),
            weatherLocationLookupRepository.fetchForecast(forecastUrl, savedZipCode)
        ) { manualUserLocation, serviceResponse ->
            Pair(manualUserLocation, serviceResponse)
        }

    // Without a saved or manually chosen location, the device's default location is looked up and stored.
    private fun resolveForecast(
        forecastUrl: String,
        savedZipCode: String,
        manualUserLocation: Boolean,
        forecast: WeatherHeroNativeItems
    ): Single<WeatherHeroNativeItems> =
        if (application.canUseDefaultLocation() && savedZipCode.isEmpty() && manualUserLocation.not()) {
            defaultLocationForecast(forecastUrl)
        } else if (savedZipCode.isNotEmpty()) {
            // Saves the same zip code again with refreshTrigger left false, so getEvents
            // subscribers receive no event.
            weatherLocationPreferenceRepository.saveZipCode(savedZipCode)
                .andThen(Single.just(forecast))
        } else {
            Single.just(forecast)
        }

    // Emits an empty string when no zip code has been stored.
    private fun getSavedZipCode(): Single<String> =
        weatherLocationPreferenceRepository.getZipCode()
            .switchIfEmpty(Maybe.just(""))
            .toSingle()

    fun fetchWeather(url: String): Single<WeatherHeroNativeItems> =
        getSavedZipCode()
            .flatMap { savedZipCode ->
                locationForecast(url, savedZipCode)
                    .flatMap { (manualUserLocation, forecast) ->
                        resolveForecast(url, savedZipCode, manualUserLocation, forecast)
                    }
            }
}
