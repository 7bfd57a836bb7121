/*
 * Sends a one-off announcement event, carrying a string resource's text, through the platform
 * accessibility manager.
 */
package com.evtetec.datg.android.androidtv.util

import android.content.Context
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.annotation.StringRes

object AccessibilityUtil {
    /**
     * Has an enabled accessibility service, such as a screen reader, speak the text.
     */
    @Suppress("DEPRECATION")
    fun announceForAccessibility(context: Context, @StringRes resId: Int) {
        val manager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Sending an event while accessibility is disabled throws IllegalStateException, so a
        // disabled manager makes this a no-op.
        if (!manager.isEnabled) return
        val event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_ANNOUNCEMENT)
        event.text.add(context.getString(resId))
        manager.sendAccessibilityEvent(event)
    }
}
