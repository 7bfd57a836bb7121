/*
 * Renders one playlist icon button whose visibility, enablement and click action are computed from
 * the current player view state by the lambdas it is built with. On each composition it evaluates
 * shouldShow, draws either the icon or a transparent placeholder, and on click turns the state
 * into an optional action that goes to onControlClick.
 */
package com.evtetec.media.ui.features.controls.playlist.composables

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.controls.playlist.PlaylistDimensions

data class PlaylistButtonPlayerControl(
    @DrawableRes private val icon: Int,
    @StringRes private val description: Int,
    private val event: (PlayerViewState) -> PlayerAction?,
    private val shouldShow: (PlayerViewState) -> Boolean,
    private val isEnabled: (PlayerViewState) -> Boolean = { true },
    private val iconSize: Dp = 24.dp, // Default fallback
    private val padding: Int = PlaylistDimensions.defaultPadding,
) : ComposableControl {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier,
    ) {
        val shouldShowControl = shouldShow(playerViewState)

        // A hidden control is still drawn, with a transparent painter, no content description and
        // disabled, so it keeps its place in the layout. A shown control is enabled only if
        // isEnabled also returns true.
        PlayerIconButton(
            iconPainter = if (shouldShowControl) painterResource(icon) else ColorPainter(Color.Transparent),
            contentDescription = if (shouldShowControl) stringResource(description) else null,
            iconSize = iconSize,
            padding = padding,
            modifier = modifier,
            enabled = shouldShowControl && isEnabled(playerViewState),
            onClick =
                remember(this, playerViewState, onControlClick) {
                    {
                        // The click handler is remembered per control, state and callback, so it
                        // is rebuilt when any of them changes. A null action, for example when
                        // there is no next item, makes the click do nothing.
                        event(playerViewState)?.let { action ->
                            onControlClick(action)
                        }
                    }
                },
        )
    }
}
