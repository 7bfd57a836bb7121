/*
 * Passes debug messages straight to Android's Log.d under the caller's tag.
 */
package com.evtetec.datg.groot

import android.util.Log

/** The apps' log. */
object Groot {
    fun debug(tag: String, message: String) {
        Log.d(tag, message)
    }
}
