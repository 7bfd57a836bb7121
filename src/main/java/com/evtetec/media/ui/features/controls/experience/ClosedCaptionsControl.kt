package com.evtetec.media.ui.features.controls.experience

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl

/**
 * [PlayerControl] to toggle showing closed captions when the captions are enabled
 */
val ClosedCaptionsOnExperienceControl: IconButtonPlayerControl =
    IconButtonPlayerControl(
        ControlLabels.captionsOn,
        ControlIcons.captionsOnIcon,
        ClosedCaptionsOnTints,
        isVisible = {
            viewState ->
                viewState.captions.run {
                    // Shown only when captions are both requested and available. While playback is
                    // visible, exactly one of the two caption controls appears.
                    captionsEnabled && hasCaptions
                } && viewState.playback.isVisible
        }
    )

/**
 * [PlayerControl] to display that captions are or cannot be enabled
 */
val ClosedCaptionsOffExperienceControl: IconButtonPlayerControl =
    IconButtonPlayerControl(
        ControlLabels.captionsOff,
        ControlIcons.captionsOffIcon,
        ClosedCaptionsOffTints,
        isVisible = {
            // only visible when captions are NOT enabled (off), or NOT available (not enabled)
            viewState -> (viewState.captions.run {
                // This is the exact negation of the on control's condition. Keep the two in step,
                // or both or neither could show.
                !captionsEnabled || !hasCaptions
            }) && viewState.playback.isVisible
        },
        isToggledOn = {
            viewState ->
                viewState.captions.hasCaptions
        }
    )
