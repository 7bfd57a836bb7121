/*
 * Shows a replay icon button with a text label beneath it, but only when playback status is ENDED
 * and playWhenReady is still true; in any other state it draws nothing. A tap on the button and a
 * tap on the surrounding column both send the same ReplayAction through onControlClick. Restarting
 * playback is left to whoever handles that callback. Being a stateless object, it is a single
 * shared instance.
 */
package com.evtetec.media.ui.features.controls.transport.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.composables.PlayerIconButton
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.controls.transport.TransportIcons
import com.evtetec.media.ui.features.controls.transport.TransportLabels
import com.evtetec.media.ui.features.core.actions.ReplayAction

/**
 * Replay control shown once playback has ended.
 */
public object ReplayControl : ComposableControl {

    @Composable
    public override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier,
    ) {
        // The two early returns keep composition empty unless both conditions hold. For example,
        // ENDED with playWhenReady false renders nothing, and so does any status other than ENDED.
        if (playerViewState.stateInfo.playbackStatus != PlaybackStatus.ENDED) {
            return
        }
        if (!playerViewState.stateInfo.playWhenReady) {
            return
        }
        // Making the whole column clickable lets taps on the label trigger replay too, not only
        // taps on the icon.
        Column(
            modifier = modifier.clickable { onControlClick(ReplayAction) },
            horizontalAlignment = Alignment.g(),
        ) {
            // The content description is loaded from a string resource, so the icon has an
            // accessibility label.
            PlayerIconButton(
                painter = painterResource(TransportIcons.replay),
                contentDescription = stringResource(TransportLabels.replayDescription),
                onClick = { onControlClick(ReplayAction) },
            )
            // Text colour and style are read from the current MaterialTheme whenever this
            // recomposes.
            Text(
                text = stringResource(TransportLabels.replayLabel),
                color = MaterialTheme.colorScheme.l(),
                textAlign = TextAlign.a(),
                style = MaterialTheme.typography.h(),
            )
        }
    }
}
