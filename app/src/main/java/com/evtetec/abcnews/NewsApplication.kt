/*
 * Holds lazily built singletons for the phone app: one Retrofit instance serves the location and
 * article APIs, one endpoint repository feeds both repositories, and a Room database stores
 * article downloads. Activities receive their dependencies through inject, and screens may also
 * read the public properties directly.
 */
package com.evtetec.abcnews

import android.app.Activity
import android.app.Application
import androidx.room.Room
import androidx.work.Configuration
import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.abcnews.home.weather.location.WeatherLocationActivity
import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.abcnews.unison.api.LocationRepositoriesMapping
import com.evtetec.api.unison.ArticleApi
import com.evtetec.api.unison.LocationApi
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.persistence.ArticleDownloadDatabase
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dependencies.BootstrapDependencies
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

/**
 * The phone app. It builds what the screens and workers depend on and hands it to them as they are
 * created. WorkManager starts with the app's configuration when it is first used.
 */
class NewsApplication : Application(), Configuration.Provider {

    /**
     * Every call names its full URL, so the base URL is never used.
     */
    private val retrofit by lazy {
        // Moshi with KotlinJsonAdapterFactory maps JSON onto Kotlin classes by reflection, and the
        // RxJava2 adapter lets API methods return Rx types.
        Retrofit.Builder()
            .baseUrl("http://localhost/")
            .addConverterFactory(MoshiConverterFactory.create(Moshi.Builder().add(KotlinJsonAdapterFactory()).build()))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }

    /**
     * One instance shared by the weather and article repositories.
     */
    private val endpointRepository by lazy { EndpointRepository(this) }

    val weatherLocationPreferenceRepository by lazy { WeatherLocationPreferenceRepository(this) }

    val weatherLocationRepository by lazy {
        WeatherLocationRepository(LocationRepositoriesMapping(), endpointRepository, retrofit.create(LocationApi::class.java))
    }

    val articleRepository by lazy { ArticleRepository(endpointRepository, retrofit.create(ArticleApi::class.java)) }

    val articleDownloadDatabase by lazy {
        // Built once on first use, stored under the file name given here.
        Room.databaseBuilder(this, ArticleDownloadDatabase::class.java, "article_download.db").build()
    }

    /**
     * A getter, so each read asks the database for its DAO.
     */
    val articleDownloadDao get() = articleDownloadDatabase.articleDownloadDao()

    /**
     * Builds a fresh default configuration on every read.
     */
    override val workManagerConfiguration: Configuration
        get() = Configuration.Builder().build()

    fun inject(activity: Activity) {
        // Only BootstrapActivity is matched; any other activity passes through unchanged. Its
        // dependencies make WeatherLocationActivity the first screen.
        when (activity) {
            is BootstrapActivity -> activity.dependencies = BootstrapDependencies(firstScreen = WeatherLocationActivity::class.java)
        }
    }
}
