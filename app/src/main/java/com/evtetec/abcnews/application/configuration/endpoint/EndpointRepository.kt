/*
 * Each endpoint is read from a private preference file, falling back to a string resource, and
 * returned as a Single for callers to chain.
 */
package com.evtetec.abcnews.application.configuration.endpoint

import android.app.Application
import com.evtetec.abcnews.R
import com.evtetec.helper.app.SharedPreferenceHelper
import io.reactivex.Single

/**
 * Service endpoints: a stored setting, else the default from the app's resources.
 */
class EndpointRepository(private val application: Application) {
    private val preferences = SharedPreferenceHelper(application, PREFERENCES_ENDPOINTS)

    fun locationEndpoint(): Single<String> =
        preferences.getString(PREFERENCE_LOCATION_ENDPOINT, application.getString(R.string.location_endpoint)).toSingle()

    fun articleEndpoint(): Single<String> =
        preferences.getString(PREFERENCE_ARTICLE_ENDPOINT, application.getString(R.string.article_endpoint)).toSingle()

    /**
     * Public so other code can write the same file and keys; renaming them would orphan stored
     * endpoints and fall back to the resource defaults.
     */
    companion object {
        const val PREFERENCES_ENDPOINTS = "sharedPreferenceEndpoints"
        const val PREFERENCE_LOCATION_ENDPOINT = "locationEndpoint"
        const val PREFERENCE_ARTICLE_ENDPOINT = "articleEndpoint"
    }
}
