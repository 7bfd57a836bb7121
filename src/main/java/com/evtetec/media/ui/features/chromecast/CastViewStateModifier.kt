/*
 * A view-state modifier that writes a connection change into the cast status of a PlayerViewState.
 * It sets connected from isCasting and replaces displayName on a copy made through
 * CastStatus.update.
 */
package com.evtetec.media.ui.features.chromecast

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class CastViewStateModifier(val isCasting: Boolean, val displayName: String) : ViewStateModifier {
    override fun modify(current: PlayerViewState): PlayerViewState {
        return CastStatus.update(current) {
            it.copy(
                connected = isCasting,
                displayName = displayName
            )
        }
    }
}
