package com.evtetec.datg.android.androidtv.config

import javax.inject.Inject

/** The messages of the app's configuration; the splash controller takes it, and nothing in this code base calls it yet. */
class MessageHandler @Inject constructor()
