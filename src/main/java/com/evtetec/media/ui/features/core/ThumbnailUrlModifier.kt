/*
 * Replaces the thumbnail URL in a player view state. A null or empty URL makes ThumbnailControl
 * draw no thumbnail, even when show is true.
 */
package com.evtetec.media.ui.features.core

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.core.visibility.update

/**
 * Modifies the thumbnail url in the view state
 */
data class ThumbnailUrlModifier(
    val thumbnailUrl: String?
) : ViewStateModifier {

    override fun modify(current: PlayerViewState): PlayerViewState {
        return current.update {
            it.copy(
                thumbnailUrl = thumbnailUrl
            )
        }
    }
}
