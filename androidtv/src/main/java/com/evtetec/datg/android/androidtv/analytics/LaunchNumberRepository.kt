package com.evtetec.datg.android.androidtv.analytics

import javax.inject.Inject

/** Counts the app's launches; the splash controller takes it, and nothing in this code base calls it yet. */
class LaunchNumberRepository @Inject constructor()
