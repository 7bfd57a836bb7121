/*
 * Each method returns a cold Rx source that touches the preferences only when subscribed, so
 * nothing is read or written before then, and every new subscription repeats the read or write.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.Context
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * One shared-preferences file, read and written through Rx. A put writes with commit when asked,
 * else with apply.
 */
class SharedPreferenceHelper(application: Application, file: String) {
    /**
     * MODE_PRIVATE limits the file to this app; the preferences object is fetched once, when the
     * helper is built.
     */
    private val preferences = application.getSharedPreferences(file, Context.MODE_PRIVATE)

    fun putBoolean(key: String, value: Boolean, commit: Boolean = false): Completable =
        Completable.fromAction { preferences.edit().putBoolean(key, value).save(commit) }

    fun putString(key: String, value: String, commit: Boolean = false): Completable =
        Completable.fromAction { preferences.edit().putString(key, value).save(commit) }

    fun getBoolean(key: String, defaultValue: Boolean): Single<Boolean> =
        Single.fromCallable { preferences.getBoolean(key, defaultValue) }

    /**
     * Empty when neither a stored value nor the default exists.
     */
    fun getString(key: String, defaultValue: String?): Maybe<String> =
        Maybe.fromCallable { preferences.getString(key, defaultValue) }

    /**
     * commit writes to disk before the Completable completes; apply updates memory at once and
     * writes in the background, so the Completable can complete before the file is written.
     */
    private fun android.content.SharedPreferences.Editor.save(commit: Boolean) {
        if (commit) commit() else apply()
    }
}
