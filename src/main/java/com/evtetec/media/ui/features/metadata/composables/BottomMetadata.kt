/*
 * Shows metadata in the fullscreen player on portrait screens or any tablet, once the content is
 * ready and its details are not hidden. It maps the view state through MetadataStateMapper into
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
fun BottomMetadata(
    playerViewState: PlayerViewState,
    isFullscreen: Boolean,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
    tagsColor: Color? = null,
) {
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // A tablet counts even in landscape. TopMetadata requires the exact negation of this flag
    // under otherwise identical conditions, so the two never show at once.
    val isPortraitOrTablet = isPortrait || isTablet

    if (isPortraitOrTablet && isFullscreen && !playerViewState.content.details.isHidden && playerViewState.content.isReady) {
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
