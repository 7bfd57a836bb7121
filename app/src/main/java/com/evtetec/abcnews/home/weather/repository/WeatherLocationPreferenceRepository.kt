/*
 * Keeps the weather location settings in one preferences file: a permission-denied flag, a
 * manual-location flag and a zip code. It also publishes zip-code changes to listeners. The relay
 * emits only from saveZipCode. getEvents hands out a hidden view of it, so subscribers can listen
 * but cannot push events themselves.
 */
package com.evtetec.abcnews.home.weather.repository

import android.app.Application

import com.evtetec.abcnews.home.weather.location.data.WeatherLocationEvent
import com.evtetec.extension.rx.thenInvoke
import com.evtetec.helper.app.SharedPreferenceHelper
import com.jakewharton.rxrelay2.PublishRelay

class WeatherLocationPreferenceRepository(application: Application) {

    /**
     * A PublishRelay replays nothing, so subscribers see only events accepted after they
     * subscribe, and it never terminates with an error.
     */
    private val relay = PublishRelay.create<WeatherLocationEvent>()

    private val preferences = SharedPreferenceHelper(application, "FILE_SHARED_PREFERENCES_WEATHER")

    fun setPermissionDenied(value: Boolean) =
        preferences.putBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", value, true)

    fun getPermissionDenied() =
        preferences.getBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", false)

    fun getEvents() =
        relay.hide()

    fun setManualLocation(value: Boolean) =
        preferences.putBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", value, true)

    fun getManualLocation() =
        preferences.getBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", false)

    // Once stored, the new location is published to listeners only when refreshTrigger is set.
    fun saveZipCode(location: String, refreshTrigger: Boolean = false) =
        preferences.putString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", location, true).thenInvoke {
            if (refreshTrigger) relay.accept(WeatherLocationEvent(location))
        }

    fun getZipCode() =
        preferences.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", "")
}
