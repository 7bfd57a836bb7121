/*
 * Retrofit interface to the location service, with the endpoint given on each call: search sends
 * the text as the query parameter, locationsByZipcode sends the zipcode, and both emit one list.
 */
package com.evtetec.api.unison

import com.evtetec.api.unison.raw.weather.WeatherLocation
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/**
 * The location service: url is its endpoint.
 */
interface LocationApi {
    @GET
    fun search(@Url url: String, @Query("query") query: String): Single<List<WeatherLocation>>

    @GET
    fun locationsByZipcode(@Url url: String, @Query("zipcode") zipcode: String): Single<List<WeatherLocation>>
}
