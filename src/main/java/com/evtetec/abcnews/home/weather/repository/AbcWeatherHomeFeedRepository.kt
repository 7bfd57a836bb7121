/*
 * Adapts FetchWeatherRepository to the feed's WeatherRepository interface by converting the hero
 * items fetched for a URL into WeatherContent.
 */
package com.evtetec.abcnews.home.weather.repository

import com.evtetec.abcnews.application.componentfeed.repository.WeatherRepository
import com.evtetec.model.abcnews.WeatherContent

import io.reactivex.Single

class AbcWeatherHomeFeedRepository(
    private val fetchWeatherRepository: FetchWeatherRepository
) : WeatherRepository {
    override fun fetchWeather(url: String): Single<WeatherContent> =
        fetchWeatherRepository.fetchWeather(url)
            .map { it.toWeatherContent() }
}
