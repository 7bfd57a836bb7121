package com.evtetec.media.ui.features.controls.transport.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.controls.transport.SeekEvent

/**
 * This [ComposableControl] renders the timeline/seek bar. The [rendering][Render] depends on the configuration of the
 * stream and the player state:
 *      - if the stream is Linear, and the state is appropriate, a linear SeekBar will be displayed, otherwise
 *      - if the stream is not live, and the state is appropriate, a SeekBar will be displayed
 */
public object SeekBarControl : ComposableControl {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {
        // Each condition below reads only this control view state, never other fields of
        // playerViewState.
        with(playerViewState.controlViewState) {
            // Branches are checked in order, so a LINEAR configuration always takes the linear
            // bar, whatever bounds.isLive says.
            when {
                configuration == ControlConfiguration.LINEAR &&
                        isVisible &&
                        // Don't try and display the seek bar when the state is UNKNOWN
                        status != PlaybackStatus.UNKNOWN -> {
                    // The linear branch checks no position, duration or bounds. LinearSeekBar gets
                    // only the modifier, so no PlayerAction is sent from here.
                    LinearSeekBar(modifier = modifier)
                }

                // VOD stream - display a seek bar
                !bounds.isLive &&
                        position >= 0 &&
                        duration > 0 &&
                        isVisible &&
                        // Don't try and display the seek bar when the state is UNKNOWN
                        status != PlaybackStatus.UNKNOWN -> {
                    // Reached only with position at least 0 and duration above 0, so a duration of
                    // 0 shows nothing. With bounds.enabled false the bar still renders.
                    SeekBar(
                        position = position,
                        duration = duration,
                        sendSeekClick = { time: Int ->
                            onControlClick(SeekEvent.SeekPosition(time))
                        },
                        sendSeekStep = { time: Int ->
                            onControlClick(SeekEvent.SeekStep(time))
                        },
                        sendSeekJump = { time: Int ->
                            onControlClick(SeekEvent.SeekJump(time))
                        },
                        enabled = bounds.enabled,
                        modifier = modifier,
                    )
                }

                else -> {
                    // Nothing is displayed in any other case
                }
            }
        }
    }
}
