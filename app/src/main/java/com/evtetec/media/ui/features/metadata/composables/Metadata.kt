/*
 * Stacks up to three text lines (title, subtitle and tags) in a column, drawing each only when its
 * string is non-null. Every line goes through MetadataText, which turns one ellipsize flag into
 * the line-count and overflow settings shared by all three lines.
 */
package com.evtetec.media.ui.features.metadata.composables

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow

@Composable
fun Metadata(
    modifier: Modifier = Modifier,
    subtitlesModifier: Modifier = Modifier,
    title: String? = null,
    subtitle: String? = null,
    tags: String? = null,
    tagsColor: Color? = null,
    shouldEllipsize: Boolean = false,
) {
    Column(modifier) {
        // The title always gets a bare Modifier, so subtitlesModifier (for example, start padding)
        // shifts only the subtitle and tags lines.
        title?.let { text ->
            MetadataText(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleMedium,
                modifier = Modifier,
                shouldEllipsize = shouldEllipsize,
            )
        }

        subtitle?.let { text ->
            MetadataText(
                text = text,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.titleSmall,
                shouldEllipsize = shouldEllipsize,
                modifier = subtitlesModifier,
            )
        }

        tags?.let { text ->
            MetadataText(
                text = text,
                color = tagsColor ?: MaterialTheme.colorScheme.onSurfaceVariant,
                style = MaterialTheme.typography.labelSmall,
                shouldEllipsize = shouldEllipsize,
                modifier = subtitlesModifier
            )
        }
    }
}

/**
 * With shouldEllipsize true, the text is cut to one line ending in an ellipsis; with false,
 * Int.MAX_VALUE lets it wrap over as many lines as it needs.
 */
@Composable
fun MetadataText(
    text: String,
    color: Color,
    style: TextStyle,
    modifier: Modifier,
    shouldEllipsize: Boolean
) = Text(
    text = text,
    color = color,
    maxLines = if (shouldEllipsize) 1 else Int.MAX_VALUE,
    overflow = if (shouldEllipsize) TextOverflow.Ellipsis else TextOverflow.Clip,
    style = style,
    modifier = modifier,
)
