package com.evtetec.datg.android.androidtv.content.product.ui

import androidx.fragment.app.FragmentActivity

/**
 * The TV app's main screen. Its content is not part of this code base, so it shows nothing; it
 * receives the launch's deep link as its intent data.
 */
class ContentPancakePlayerActivity : FragmentActivity()
