/*
 * Picks the metadata layout to draw for a given position and hands it the player state, fullscreen
 * flag, modifier and the tags color fixed when this object was built.
 */
package com.evtetec.media.ui.features.metadata

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.metadata.composables.BelowMetadata
import com.evtetec.media.ui.features.metadata.composables.BottomMetadata
import com.evtetec.media.ui.features.metadata.composables.TopMetadata

/**
 * tagsColor is set once per instance and passed unchanged to whichever layout is chosen, including
 * when it is null.
 */
class MetadataConfiguration(
    private val tagsColor: Color? = null
) : MetadataComposable {
    @Composable
    override fun Render(
        position: MetadataPosition,
        playerViewState: PlayerViewState,
        isFullscreen: Boolean,
        isTablet: Boolean,
        modifier: Modifier
    ) {
        // Every MetadataPosition value has a branch, so each call draws exactly one layout.
        when (position) {
            MetadataPosition.TOP -> TopMetadata(
                playerViewState = playerViewState,
                isFullscreen = isFullscreen,
                isTablet = isTablet,
                modifier = modifier,
                tagsColor = tagsColor
            )
            MetadataPosition.BOTTOM -> BottomMetadata(
                playerViewState = playerViewState,
                isFullscreen = isFullscreen,
                isTablet = isTablet,
                modifier = modifier,
                tagsColor = tagsColor
            )
            // The below-video layout takes no tablet flag, so isTablet is dropped for this
            // position.
            MetadataPosition.BELOW -> BelowMetadata(
                playerViewState = playerViewState,
                isFullscreen = isFullscreen,
                modifier = modifier,
                tagsColor = tagsColor
            )
        }
    }
}
