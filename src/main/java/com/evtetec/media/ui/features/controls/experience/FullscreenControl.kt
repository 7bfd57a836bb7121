package com.evtetec.media.ui.features.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl

/**
 * [PlayerControl] to fill the container decreasing fullscreen
 */
val FullscreenEnterExperienceControl = IconButtonPlayerControl(
    ControlLabels.fullscreenEnter,
    ControlIcons.fullscreenEnterIcon,
    FullscreenEnterTints,
    isVisible = { viewState -> !viewState.playback.isFullscreen && viewState.playback.isVisible },
)

/**
 * [PlayerControl] to exit fullscreen decreasing the container fill
 */
val FullscreenExitExperienceControl = IconButtonPlayerControl(
    ControlLabels.fullscreenExit,
    ControlIcons.fullscreenExitIcon,
    FullscreenExitTints,
    isVisible = { viewState -> viewState.playback.isFullscreen && viewState.playback.isVisible }
)
