package com.evtetec.datg.android.androidtv.analytics

import javax.inject.Inject

/** Sends analytics events; the splash controller takes it, and nothing in this code base calls it yet. */
class AnalyticsTracker @Inject constructor()
