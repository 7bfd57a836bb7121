/*
 * Shows the player's metadata below the player only in portrait and outside fullscreen, mapping
 * the player view state through MetadataStateMapper and passing its title, subtitle and tags to
 * Metadata.
 */
package com.evtetec.media.ui.features.metadata.composables

import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.metadata.MetadataStateMapper

@Composable
fun BelowMetadata(
    playerViewState: PlayerViewState,
    isFullscreen: Boolean,
    modifier: Modifier = Modifier,
    tagsColor: Color? = null,
) {
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // Landscape or fullscreen hides it entirely; unlike BottomMetadata and TopMetadata, this does
    // not check the content's hidden or ready flags.
    if (isPortrait && !isFullscreen) {
        with(MetadataStateMapper.map(playerViewState)) {
            Metadata(
                modifier = modifier,
                title = title,
                subtitle = subtitle,
                tags = tags,
                tagsColor = tagsColor,
            )
        }
    }
}
