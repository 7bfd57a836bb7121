/*
 * Writes a title, subtitle, tags and share URL into the player view state through
 * MetadataStateMapper. Also defines the control name under which the metadata control is
 * registered.
 */
package com.evtetec.media.ui.features.metadata

import com.evtetec.media.ui.buildingblocks.viewmodel.ViewStateModifier
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

internal const val METADATA_CONTROL_NAME = "base.metadataControl"

data class MetadataStateModifier(
    val title: String?,
    val subtitle: String?,
    val tags: String?,
    val shareUrl: String?
) : ViewStateModifier {
    override fun modify(current: PlayerViewState): PlayerViewState {
        return MetadataStateMapper.update(current) {
            it.withMetadata(title, subtitle, tags, shareUrl)
        }
    }
}
