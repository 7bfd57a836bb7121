package com.evtetec.datg.android.androidtv.deeplinking

import javax.inject.Inject

/** Resolves deep links into screens; the splash controller takes it, and nothing in this code base calls it yet. */
class DeeplinkHandler @Inject constructor()
