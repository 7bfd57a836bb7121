package com.evtetec.media.ui.features.share

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.metadata.metadataState

/**
 * Decides whether the share overflow control is shown for a given [PlayerViewState]: only when its metadata
 * carries a non-blank title.
 */
internal object ShareOverflowVisibility : (PlayerViewState) -> Boolean {
    override operator fun invoke(state: PlayerViewState): Boolean {
        val metadata = state.metadataState
        // A null, empty or whitespace-only title hides the share control; any other title shows
        // it.
        if (metadata.title.isNullOrBlank()) return false
        return true
    }
}
