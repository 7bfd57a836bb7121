/*
 * Defines the play, pause and step-seek transport buttons as shared IconButtonPlayerControl
 * instances, each gated by a shouldShow predicate over the controlViewState, and hands them out
 * through getter functions. Play shows only when PAUSED and pause only when PLAYING, so at most
 * one of the two is shown at a time. Both step-seek buttons share one visibility predicate.
 */
package com.evtetec.media.ui.features.controls.transport.composables

import androidx.compose.ui.unit.dp
import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.controls.transport.TransportControlType
import com.evtetec.media.ui.features.controls.transport.TransportIcons
import com.evtetec.media.ui.features.controls.transport.TransportLabels

/**
 * Icon size for play and pause, drawn inside the larger touch target below.
 */
private val smallSize = 48.dp
private val largeSize = 60.dp

/**
 * This file contains the definitions for the 'standard' transport controls.
 *
 * The simplest transport controls are defined in this file: they are represented by standard
 * [IconButtonPlayerControl]s. The more complex controls are represented in their own files and
 * are implemented by extending [ComposableControl].
 */

private val PlayTransportControl = IconButtonPlayerControl(
    icon = TransportIcons.play,
    label = TransportLabels.play,
    type = TransportControlType.PlayControlType,
    shouldShow = { state ->
        state.controlViewState.status == PlaybackStatus.PAUSED &&
                state.controlViewState.isVisible
    },
    targetSize = largeSize,
    iconSize = smallSize,
)

private val PauseTransportControl = IconButtonPlayerControl(
    icon = TransportIcons.pause,
    label = TransportLabels.pause,
    type = TransportControlType.PauseControlType,
    shouldShow = { state ->
        state.controlViewState.status == PlaybackStatus.PLAYING &&
                state.controlViewState.isVisible
    },
    targetSize = largeSize,
    iconSize = smallSize,
)

/**
 * True only for these five statuses with visible controls, a non-live stream and configuration
 * ALL. For example, a paused VOD stream under ALL shows the step buttons, while the same stream
 * marked live, or under LINEAR, hides them.
 */
private val shouldShowStepSeek: (PlayerViewState) -> Boolean = { state ->
    (state.controlViewState.status == PlaybackStatus.PLAYING ||
            state.controlViewState.status == PlaybackStatus.PAUSED ||
            state.controlViewState.status == PlaybackStatus.BUFFERING ||
            state.controlViewState.status == PlaybackStatus.SEEKING ||
            state.controlViewState.status == PlaybackStatus.ENDED) &&
            state.controlViewState.isVisible &&
            !state.controlViewState.bounds.isLive &&
            state.controlViewState.configuration == ControlConfiguration.ALL
}

private val StepSeekBackTransportControl = IconButtonPlayerControl(
    icon = TransportIcons.stepSeekBack,
    label = TransportLabels.stepSeekBack,
    type = TransportControlType.StepSeekBackControlType,
    shouldShow = shouldShowStepSeek,
)

/**
 * Unlike the back button, this one has an enabled predicate. At ENDED, shouldShowStepSeek still
 * returns true, so the button stays on screen but is not enabled.
 */
private val StepSeekForwardTransportControl = IconButtonPlayerControl(
    icon = TransportIcons.stepSeekForward,
    label = TransportLabels.stepSeekForward,
    type = TransportControlType.StepSeekForwardControlType,
    shouldShow = shouldShowStepSeek,
    enabled = { state ->
        state.controlViewState.status != PlaybackStatus.ENDED
    },
)

public fun getPauseControl(): IconButtonPlayerControl = PauseTransportControl

public fun getPlayControl(): IconButtonPlayerControl = PlayTransportControl

/**
 * Returns the step-seek back control, despite the getter's generic name.
 */
public fun getStepSeekControl(): IconButtonPlayerControl = StepSeekBackTransportControl

public fun getStepSeekForwardControl(): IconButtonPlayerControl = StepSeekForwardTransportControl
