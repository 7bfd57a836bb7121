/*
 * Writes the neighbouring playlist items into the player view state by copying its playlist
 * sub-state with both fields replaced.
 */
package com.evtetec.media.ui.features.controls.playlist

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

data class PlaylistStateModifier(
    private val nextItem: String?,
    private val previousItem: String?,
) : ViewStateModifier {
    override fun modify(current: PlayerViewState): PlayerViewState =
        current.updatePlaylistState {
            // A null item is stored as null, and the skip controls then hide the matching button.
            it.copy(
                nextItem = nextItem,
                previousItem = previousItem,
            )
        }
}
