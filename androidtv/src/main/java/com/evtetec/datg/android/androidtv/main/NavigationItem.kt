/*
 * HOME is the sole entry, and the splash controller passes it on both of its paths.
 */
package com.evtetec.datg.android.androidtv.main

/** The main menu's entries. */
enum class NavigationItem {
    HOME
}
