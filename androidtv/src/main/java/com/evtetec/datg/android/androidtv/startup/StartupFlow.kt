/*
 * A fun interface, so a lambda returning a Completable creates one.
 */
package com.evtetec.datg.android.androidtv.startup

import io.reactivex.Completable

/**
 * What must be done before the app leaves the splash screen; an error stops the app there.
 */
fun interface StartupFlow {
    fun run(): Completable
}
