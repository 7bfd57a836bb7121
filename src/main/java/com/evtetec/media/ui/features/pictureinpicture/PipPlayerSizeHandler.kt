package com.evtetec.media.ui.features.pictureinpicture

import android.app.Activity
import android.graphics.Rect
import android.os.Build
import android.util.Rational
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.f
import com.evtetec.extensions.PipParamsFactory
import com.evtetec.media.ui.features.pictureinpicture.extensions.isInPipMode
import com.evtetec.media.ui.features.pictureinpicture.extensions.setPictureInPictureParams

/**
 * Handler that updates the PiP params of the activity from the player's layout: the source rect hint
 * and an aspect ratio based on the player size. Nothing is updated while the activity is in PiP mode.
 *
 * @param activity Activity
 * @param autoEnterEnabled Whether PiP is entered automatically (applied on Android 12 and up)
 */
class PipPlayerSizeHandler(private val activity: Activity, private val autoEnterEnabled: Boolean): (LayoutCoordinates) -> Unit {

  fun onLayoutChanged(layoutCoordinates: LayoutCoordinates) {
    // The layout seen while in PiP belongs to the small window, so updating here would replace the
    // values taken from the full-size player.
    if (activity.isInPipMode()) return

    val size = layoutCoordinates.size
    val offset = layoutCoordinates.f()
    val left = offset.x.toInt()
    val top = offset.y.toInt()
    // Offset is truncated to whole pixels, e.g. offset (10.7, 200.2) with size 1080x608 gives
    // Rect(10, 200, 1090, 808).
    val sourceRectHint = Rect(left, top, left + size.width, top + size.height)

    activity.setPictureInPictureParams {
      PipParamsFactory.newBuilder().apply {
         // setAutoEnterEnabled exists only from Android 12 (S), so older releases skip it.
         if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
           setAutoEnterEnabled(autoEnterEnabled)
         }
        setSourceRectHint(sourceRectHint)
        // A zero width or height sets no ratio, and the ratio is kept within what PiP accepts.
        if (size.width > 0 && size.height > 0) {
          setAspectRatio(Rational(size.width, size.height).coerceIn(MIN_ASPECT_RATIO, MAX_ASPECT_RATIO))
        }
      }.build()
    }
  }

  override fun invoke(layoutCoordinates: LayoutCoordinates) {
    onLayoutChanged(layoutCoordinates)
  }

  private companion object {
    // The bounds of the aspect ratio that the system accepts for PiP.
    val MIN_ASPECT_RATIO = Rational(100, 239)
    val MAX_ASPECT_RATIO = Rational(239, 100)
  }
}
