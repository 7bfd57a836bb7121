/*
 * Draws a circular progress spinner on a circular background, but only while the player view state
 * reports buffering; otherwise it emits nothing and takes no layout space. Every size and colour
 * is a constructor property with a default from LoadingIndicatorDefaults, and as a data class, two
 * instances with equal properties compare equal.
 */
package com.evtetec.media.ui.features.controls.transport.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Loading indicator control shown while the player is buffering.
 */
data class LoadingTransportControl(
    val size: Dp = LoadingIndicatorDefaults.size,
    val indicatorSize: Dp = LoadingIndicatorDefaults.indicatorSize,
    val backgroundColor: Color = LoadingIndicatorDefaults.backgroundColor,
    val indicatorColor: Color? = null,
    val trackColor: Color = LoadingIndicatorDefaults.trackColor,
    val strokeWidth: Dp = LoadingIndicatorDefaults.strokeWidth,
    val padding: Dp = LoadingIndicatorDefaults.padding,
) : ComposableControl {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier,
    ) {
        // When isBuffering is false, Render returns without emitting anything, so the spinner
        // leaves no placeholder behind.
        if (playerViewState.stateInfo.isBuffering) {
            // Modifier order matters here: size fixes the outer box first, then padding insets the
            // area the background fills. For example, size 48dp with padding 4dp gives a 40dp
            // circle.
            Box(
                modifier = modifier
                    .size(size)
                    .padding(padding)
                    .background(backgroundColor, CircleShape),
                contentAlignment = Alignment.e(),
            ) {
                // A null indicatorColor falls back to a colour from the current MaterialTheme
                // colour scheme, so the spinner follows the theme unless a colour is passed in.
                CircularProgressIndicator(
                    modifier = Modifier.size(indicatorSize),
                    color = indicatorColor ?: MaterialTheme.colorScheme.l(),
                    strokeWidth = strokeWidth,
                    trackColor = trackColor,
                )
            }
        }
    }
}
