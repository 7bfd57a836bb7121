package com.evtetec.media.ui.features.chromecast.composables

import android.view.View

/**
 *  A custom View.OnClickListener implementation that invokes a specified onClick() function when
 *  the associated View is clicked.
 *
 *  @param onClick The function to be invoked when the View is clicked.
 */
internal class ClickListener(
    private val onClick: () -> Unit
) : View.OnClickListener {

    /**
     * Called when the associated View is clicked.
     * @param v The View that was clicked.
     */
    override fun onClick(v: View?) {
        // The clicked View is ignored, so every view using this listener runs the same callback.
        onClick.invoke()
    }
}
