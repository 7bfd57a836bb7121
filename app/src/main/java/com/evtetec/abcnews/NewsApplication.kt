package com.evtetec.abcnews

import android.app.Activity
import android.app.Application
import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.abcnews.home.weather.location.WeatherLocationActivity
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.LocationApi
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import dependencies.BootstrapDependencies
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The phone app. It builds what the screens depend on and hands it to them as they are created.
 */
class NewsApplication : Application() {

    /**
     * Every call names its full URL, so the base URL is never used.
     */
    private val retrofit by lazy {
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    val weatherLocationPreferenceRepository by lazy { WeatherLocationPreferenceRepository(this) }

    val weatherLocationRepository by lazy {
        WeatherLocationRepository(LocationRepositoriesMapping(), EndpointRepository(this), retrofit.create(LocationApi::class.java))
    }

    fun inject(activity: Activity) {
        when (activity) {
            is BootstrapActivity -> activity.dependencies = BootstrapDependencies(firstScreen = WeatherLocationActivity::class.java)
        }
    }
}
