package com.evtetec.media.ui.features.controls.experience

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * A [ViewStateModifier] that updates the [PlayerViewState] to reflect the current preference
 * for showing closed captions, given whether closed captions are enabled or not, and available.
 *
 * @property captionsEnabled whether the user has specified enabling closed caption
 * @property hasCaptions whether the content supports closed captions
 */
data class CaptionsStateModifier(
    val captionsEnabled: Boolean,
    val hasCaptions: Boolean
) : ViewStateModifier {
    /**
     * Both flags pass through unchanged. The caption controls derive their visibility from the
     * pair together, so one flag alone never shows the on state.
     */
    override fun modify(current: PlayerViewState): PlayerViewState =
        current.modify {
            it.withCaptions(
                captionsEnabled = captionsEnabled,
                hasCaptions = hasCaptions
            )
        }
}
