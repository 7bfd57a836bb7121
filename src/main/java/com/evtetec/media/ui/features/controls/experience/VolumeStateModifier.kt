/*
 * Writes a mute setting into the player view state by copying its mute sub-state with both flags
 * replaced.
 */
package com.evtetec.media.ui.features.controls.experience

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class VolumeStateModifier(
    val isMute: Boolean,
    val isMuteEnabled: Boolean,
) : ViewStateModifier {
    override fun modify(current: PlayerViewState): PlayerViewState =
        current.updateMuteState {
            // Any other mute fields are carried over by copy.
            it.copy(isMute = isMute, isMuteEnabled = isMuteEnabled)
        }
}
