package com.evtetec.datg.android.androidtv.reboarding

import javax.inject.Inject

/** Brings returning viewers back through onboarding; the splash controller takes it, and nothing in this code base calls it yet. */
class ReboardingManager @Inject constructor()
