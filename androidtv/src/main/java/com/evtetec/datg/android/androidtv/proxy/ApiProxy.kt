package com.evtetec.datg.android.androidtv.proxy

import javax.inject.Inject

/** The app's gateway to its content APIs; the splash controller takes it, and nothing in this code base calls it yet. */
class ApiProxy @Inject constructor()
