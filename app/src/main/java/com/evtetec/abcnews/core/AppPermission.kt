/*
 * Each entry groups the platform permissions requested together; results are matched back by its
 * request code.
 */
package com.evtetec.abcnews.core

import android.Manifest

/**
 * A permission the app asks for, with the request code its result comes back under.
 */
enum class AppPermission(val permissions: Array<String>, val requestCode: Int) {
    LOCATION(arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION), 569)
}
