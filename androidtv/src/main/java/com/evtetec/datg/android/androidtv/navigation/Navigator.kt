package com.evtetec.datg.android.androidtv.navigation

import javax.inject.Inject

/** Opens the app's screens; the splash controller takes it, and nothing in this code base calls it yet. */
class Navigator @Inject constructor()
