package com.evtetec.datg.android.androidtv.auth

/**
 * Stand-in for the sign-in service's TV-provider (distributor) lookup, which is not rebuilt here.
 * The TV splash takes it and calls nothing on it.
 */
class DistributorProvider
