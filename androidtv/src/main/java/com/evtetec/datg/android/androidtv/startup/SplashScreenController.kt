/*
 * The splash activity calls start when it becomes started and stop when it stops.
 */
package com.evtetec.datg.android.androidtv.startup

import android.app.Activity

interface SplashScreenController {
    /** Runs the startup for the splash activity, which then moves on. */
    fun start(activity: Activity)

    /** Drops a startup still running. */
    fun stop()
}
