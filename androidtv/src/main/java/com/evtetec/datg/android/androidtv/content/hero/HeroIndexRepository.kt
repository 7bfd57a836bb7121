package com.evtetec.datg.android.androidtv.content.hero

import javax.inject.Inject

/** The position of the home screen's hero carousel; the splash controller takes it, and nothing in this code base calls it yet. */
class HeroIndexRepository @Inject constructor()
