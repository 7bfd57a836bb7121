package com.evtetec.datg.android.androidtv.startup

import javax.inject.Inject

/** The part of the day the splash is shown in; nothing in this code base reads it yet. */
class DayPartRepository @Inject constructor()
