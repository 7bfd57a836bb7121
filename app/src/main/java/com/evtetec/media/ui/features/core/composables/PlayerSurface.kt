package com.evtetec.media.ui.features.core.composables

import android.content.Context
import android.view.SurfaceView
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.SubtitleView

/**
 * Include a composable player surface in the UI Hierarchy
 * @param onViewsChanged Called with the views that the player will paint into, and with nulls when the surface is disposed
 * @param modifier An Android Compose modifier
 * @param enableCrop Modifies the resizeMode for the [AspectRatioFrameLayout]. Crop or Fit
 * @param aspectRatio Initial aspectRatio for painting
 * @param shouldCreateAdViewGroup Should create a FrameLayout for ads
 */
@androidx.annotation.OptIn(androidx.media3.common.util.UnstableApi::class)
@Composable
fun PlayerSurface(
    onViewsChanged: (SurfaceView?, View?, ViewGroup?) -> Unit,
    modifier: Modifier = Modifier,
    enableCrop: Boolean = false,
    aspectRatio: Float = 16f / 9f,
    shouldCreateAdViewGroup: Boolean = true
) {
    // The factory runs only when a view is created. The update block below reapplies crop and
    // aspect ratio to an existing view.
    val factory = remember(enableCrop, aspectRatio, shouldCreateAdViewGroup, onViewsChanged) {
        { context: Context ->
            AspectRatioFrameLayout(context).apply {
                resizeMode = if (enableCrop) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                else AspectRatioFrameLayout.RESIZE_MODE_FIT
                setAspectRatio(aspectRatio)

                // Add order sets drawing order: video at the bottom, then subtitles, then the ad
                // container on top.
                val videoSurfaceView = SurfaceView(context)
                val subtitleLayout = SubtitleView(context)

                addView(videoSurfaceView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                addView(subtitleLayout, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

                // When no ad container is wanted, the callback receives null as its third view.
                val adViewGroup =
                    if (shouldCreateAdViewGroup.not()) null
                    else FrameLayout(context).also {
                        addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    }

                // Called from the factory, so views are reported once for each created view.
                onViewsChanged.invoke(videoSurfaceView, subtitleLayout, adViewGroup)
            }
        }
    }

    AndroidView(
        factory = factory,
        modifier = modifier,
        update = remember(enableCrop, aspectRatio) {
            { view ->
                view.resizeMode = if (enableCrop) AspectRatioFrameLayout.RESIZE_MODE_ZOOM
                else AspectRatioFrameLayout.RESIZE_MODE_FIT
                view.setAspectRatio(aspectRatio)
            }
        }
    )

    // Keyed on a constant, so the effect is disposed only when the surface leaves the composition.
    // Holders then receive nulls and should drop the views.
    DisposableEffect(true) {
        onDispose {
            onViewsChanged.invoke(null, null, null)
        }
    }
}
