/*
 * Draws the thumbnail described by the view state's visibility section with Glide, filling the
 * given modifier over a black background. The image is scaled with the chosen contentScale, which
 * defaults to Crop. Clicks are not handled here.
 */
package com.evtetec.media.ui.features.core.composables

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import com.bumptech.glide.integration.compose.GlideImage
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.core.ThumbnailDrawables
import com.evtetec.media.ui.features.core.visibility.thumbnailVisibility

/**
 * A simple ComposableControl for rendering content thumbnails.
 *
 * @param contentScale the basic ContentScale to be used
 */
data class ThumbnailControl(
    private val contentScale: ContentScale = ContentScale.Crop
) : ComposableControl {

    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {
        val thumbnailVisibility = playerViewState.thumbnailVisibility
        // A null section draws nothing, and so does show set to false or a URL that is null or
        // empty; for example, show true with thumbnailUrl "" draws nothing.
        thumbnailVisibility?.apply {
            if (show && thumbnailUrl.isNullOrEmpty().not()) {
                // While the image loads, Glide shows the placeholder drawable, and if loading
                // fails it shows the error drawable instead.
                GlideImage(
                    model = thumbnailUrl,
                    contentDescription = null,
                    modifier = modifier
                        .background(Color.Black),
                    contentScale = contentScale,
                    requestBuilderTransform = {
                        it.placeholder(ThumbnailDrawables.placeholderDrawable)
                            .error(ThumbnailDrawables.errorDrawable)
                    }
                )
            }
        }
    }
}
