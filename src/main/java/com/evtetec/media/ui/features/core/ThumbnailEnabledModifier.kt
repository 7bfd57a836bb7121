/*
 * Sets the thumbnail's show flag in a player view state; copy keeps the section's other fields,
 * such as the URL.
 */
package com.evtetec.media.ui.features.core

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.core.visibility.update

/**
 * Toggles the visibility of the thumbnail.
 */
data class ThumbnailEnabledModifier(
    val show: Boolean
) : ViewStateModifier {

    override fun modify(current: PlayerViewState): PlayerViewState {
        return current.update {
            it.copy(show = show)
        }
    }
}
