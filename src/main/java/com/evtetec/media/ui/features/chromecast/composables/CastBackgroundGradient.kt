package com.evtetec.media.ui.features.chromecast.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.ads.AdControlsBackgroundGradient
import com.evtetec.media.ui.features.chromecast.CastStatus

/**
 * Renders a translucent background for the Chromecast casting state.
 *
 * @param modifier Modifier to be applied to the background.
 */
@Composable
internal fun CastBackgroundGradient(
    modifier: Modifier = Modifier
) {
    // The Box has no content, so its size comes only from the modifier. The 0.6 alpha lets the
    // player show partly through.
    Box(
        modifier = modifier
            .background(
                Color.a().copy(alpha = 0.6f)
            ),
    )
}

/**
 * Renders a background gradient for a given PlayerViewState.
 *
 * This function checks if the player is casting using the `CastStatus.from(playerViewState)`
 * function and renders the cast background or the AdControlsBackgroundGradient based on the value of `isCasting`.
 *
 * @param playerViewState The current state of the player to determine the background gradient.
 * @param modifier Modifier to apply to the background gradient.
 */
@Composable
internal fun CastBackgroundGradient(
    playerViewState: PlayerViewState,
    modifier: Modifier = Modifier,
) {
    // While casting, this overlay replaces the ad-controls gradient entirely. The same modifier
    // goes to whichever branch renders.
    if (CastStatus.from(playerViewState).isCasting) {
        CastBackgroundGradient(
            modifier = modifier,
        )
    } else {
        AdControlsBackgroundGradient(
            playerViewState = playerViewState,
            modifier = modifier,
        )
    }
}
