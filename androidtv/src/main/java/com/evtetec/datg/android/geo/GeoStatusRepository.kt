package com.evtetec.datg.android.geo

import javax.inject.Inject

/** Whether the viewer's location may watch; the splash controller takes it, and nothing in this code base calls it yet. */
class GeoStatusRepository @Inject constructor()
