package com.evtetec.media.ui.features.chromecast.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.chromecast.CastClickAction
import com.evtetec.media.ui.features.chromecast.CastStatus

/**
 * Represents a Cast control in the video player.
 */
internal object CastControl : ComposableControl {

    /**
     * Renders the Cast control in the video player.
     *
     * @param playerViewState The current state of the player.
     * @param onControlClick Callback invoked when an action occurs on the control.
     * @param modifier The [Modifier] to be applied to the Cast control.
     */
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {
        // Both the config flag and the cast status must allow it. If either fails nothing is
        // emitted, so the slot takes no space.
        if (playerViewState.playerConfig.shouldShowCastControl && CastStatus.from(playerViewState).canCast) {
            // A click is reported to the caller as CastClickAction through onControlClick.
            MediaRouteButton(
                onClick = { onControlClick(CastClickAction) },
                modifier = modifier,
            )
        }
    }
}
