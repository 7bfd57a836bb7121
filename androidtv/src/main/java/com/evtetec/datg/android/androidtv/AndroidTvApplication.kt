/*
 * Holds the TV app's dependency graph, built lazily on first access and kept for the life of the
 * process; screens reach it through get.
 */
package com.evtetec.datg.android.androidtv

import android.app.Application
import android.content.Context
import com.evtetec.datg.android.androidtv.di.component.DaggerOtvApplicationComponent
import com.evtetec.datg.android.androidtv.di.component.OtvApplicationComponent

/**
 * The TV app, holding the application's dependency graph.
 */
class AndroidTvApplication : Application() {

    val applicationComponent: OtvApplicationComponent by lazy { DaggerOtvApplicationComponent.create() }

    companion object {
        /**
         * Throws ClassCastException if the manifest's application class is not this one.
         */
        fun get(context: Context): AndroidTvApplication = context.applicationContext as AndroidTvApplication
    }
}
