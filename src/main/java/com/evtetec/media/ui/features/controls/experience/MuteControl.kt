package com.evtetec.media.ui.features.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl

/**
 * [PlayerControl] to unmute the player
 */
val MuteOnExperienceControl = IconButtonPlayerControl(
    ControlLabels.muteOn,
    ControlIcons.muteOnIcon,
    MuteOnTints,
    isVisible = { viewState -> viewState.muteState.isMuted && viewState.playback.isVisible },
    isToggledOn = { viewState -> viewState.muteState.hasAudio }

)

/**
 * [PlayerControl] to mute the player
 */
val MuteOffExperienceControl = IconButtonPlayerControl(
    ControlLabels.muteOff,
    ControlIcons.muteOffIcon,
    MuteOffTints,
    isVisible = { viewState -> !viewState.muteState.isMuted && viewState.playback.isVisible },
    isToggledOn = { viewState -> viewState.muteState.hasAudio }
)
