/*
 * Shows metadata in the fullscreen player only on a phone in landscape, once the content is ready
 * and its details are not hidden. It uses single-line ellipsized text with indented subtitle and
 * tags.
 */
package com.evtetec.media.ui.features.metadata.composables

import android.content.res.Configuration
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.res.dimensionResource

import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.metadata.MetadataStateMapper
import com.evtetec.media.ui.features.metadata.R

@Composable
fun TopMetadata(
    playerViewState: PlayerViewState,
    isFullscreen: Boolean,
    isTablet: Boolean,
    modifier: Modifier = Modifier,
    tagsColor: Color? = null,
) {
    val configuration = LocalConfiguration.current
    val isPortrait = configuration.orientation == Configuration.ORIENTATION_PORTRAIT

    // For example, a landscape phone has isPortrait false and isTablet false, so the flag is true;
    // a portrait phone or any tablet gives false, leaving the slot to BottomMetadata.
    val isLandscapePhone = !(isPortrait || isTablet)

    if (isLandscapePhone && isFullscreen && !playerViewState.content.details.isHidden && playerViewState.content.isReady) {
        with(MetadataStateMapper.map(playerViewState)) {
            Metadata(
                modifier = modifier,
                subtitlesModifier = Modifier.padding(
                    start = dimensionResource(
                        R.dimen.metadata_separator_padding
                    )
                ),
                title = title,
                subtitle = subtitle,
                tags = tags,
                tagsColor = tagsColor,
                shouldEllipsize = true
            )
        }
    }
}
