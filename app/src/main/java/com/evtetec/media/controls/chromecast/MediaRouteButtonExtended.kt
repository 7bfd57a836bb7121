/*
 * Shows a cast route button only when a route other than the default matches its selector, or when
 * it is forced always visible, and otherwise removes it from layout. Visibility is recomputed only
 * when the enabled state is set.
 */
package com.evtetec.media.controls.chromecast

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.mediarouter.app.MediaRouteButton
import androidx.mediarouter.media.MediaRouter

class MediaRouteButtonExtended(context: Context, attrs: AttributeSet?) : MediaRouteButton(context, attrs) {

    // Not yet set while the superclass constructor runs
    private val mediaRouter: MediaRouter? = MediaRouter.getInstance(context)
    private var alwaysVisible: Boolean = false

    private fun hasAvailableRoute(): Boolean {
        // A true alwaysVisible skips the router query.
        return alwaysVisible || mediaRouter != null && mediaRouter.isRouteAvailable(routeSelector, MediaRouter.AVAILABILITY_FLAG_IGNORE_DEFAULT_ROUTE)
    }

    override fun setAlwaysVisible(alwaysVisible: Boolean) {
        super.setAlwaysVisible(alwaysVisible)
        this.alwaysVisible = alwaysVisible
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // GONE, not INVISIBLE, so the hidden button frees its layout space.
        this.visibility = if (hasAvailableRoute()) View.VISIBLE else View.GONE
    }

}
