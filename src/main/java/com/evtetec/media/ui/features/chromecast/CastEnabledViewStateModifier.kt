/*
 * A view-state modifier that sets only the isEnabled flag of the cast status held in a
 * PlayerViewState, by copying that status through CastStatus.update.
 */
package com.evtetec.media.ui.features.chromecast

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class CastEnabledViewStateModifier(val isEnabled: Boolean) : ViewStateModifier {
    override fun modify(current: PlayerViewState): PlayerViewState {
        return CastStatus.update(current) {
            it.copy(isEnabled = isEnabled)
        }
    }
}
