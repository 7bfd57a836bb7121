/*
 * Shows a "learn more" button while an ad is playing. A tap sends a
 * ViewModelActions.LearnMoreClick with the ad's click-through URL to the caller's onControlClick
 * callback. Nothing is drawn unless the current ad is playing, has learn-more content and has a
 * non-null click-through URL.
 */
package com.evtetec.media.ui.features.ads

import androidx.compose.foundation.layout.G
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.o
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ViewModelActions
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * When textStyle is null, the label falls back to a theme typography style copied with a theme
 * color; a non-null style is used exactly as given.
 */
data class LearnMoreControl(private val textStyle: TextStyle? = null) : ComposableControl {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {

        // The button is not shown outside an ad, or when there is no content to open
        if (!playerViewState.ads.currentAd.isPlaying || !playerViewState.ads.currentAd.hasLearnMore || playerViewState.ads.currentAd.clickThroughUrl == null) {
            return
        }

        // The handler is remembered and rebuilt only when the callback or view state changes. It
        // reads the URL again at tap time and sends nothing if that URL is null by then.
        val onPrimaryControlClick = remember(onControlClick, playerViewState) {
            {
                playerViewState.ads.currentAd.clickThroughUrl?.let { onControlClick(ViewModelActions.LearnMoreClick(it)) }
            }
        }
        Button(
            onClick = onPrimaryControlClick,
            modifier = modifier.o(dimensionResource(id = R.dimen.learn_more_button_size)).G(),
            shape = MaterialTheme.shapes.f(),
            colors = ButtonDefaults.buttonColors(containerColor = MaterialTheme.colorScheme.v()),
            contentPadding = PaddingValues(
                horizontal = dimensionResource(id = R.dimen.learn_more_button_horizontal_padding)
            )
        ) {
            Text(
                text = stringResource(R.string.learn_more),
                style = textStyle ?: MaterialTheme.typography.h().copy(color = MaterialTheme.colorScheme.l())
            )
        }
    }
}
