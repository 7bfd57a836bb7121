package com.evtetec.media.ui.features.metadata

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.composables.ComposableControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

class OverflowMenuMetadataControl() : ComposableControl {
    @Composable
    override fun Render(
        playerViewState: PlayerViewState,
        onControlClick: (PlayerAction) -> Unit,
        modifier: Modifier
    ) {
        // The metadata is mapped from the passed state on each composition. onControlClick is
        // never called here.
        val metadata = MetadataStateMapper.map(playerViewState)
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Null fields are skipped, so the column holds up to three texts. Modifier.align
            // centers each one within a column that otherwise aligns to Start, and
            // TextAlign.Center centers the lines inside each text when it wraps.
            metadata.title?.let { MetadataText(it, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center) }
            metadata.subtitle?.let { MetadataText(it, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center) }
            metadata.tags?.let { MetadataText(it, Modifier.align(Alignment.CenterHorizontally), TextAlign.Center) }
        }
    }

    /**
     * Color and style come from the theme's onSurface color and bodyMedium typography, so the text
     * follows the surrounding MaterialTheme.
     */
    @Composable
    fun MetadataText(text: String, modifier: Modifier, textAlign: TextAlign) {
        Text(
            text = text,
            modifier = modifier,
            textAlign = textAlign,
            color = MaterialTheme.colorScheme.onSurface,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
