/*
 * Holds shared composable lambdas for the entity layout. One lambda passes its content through
 * unchanged, one draws nothing for any card and its action callback, and one draws a title as
 * text. Each is kept as a value, so callers reuse the same lambda instance.
 */
package com.evtetec.cuento.entity.layout.injection

import androidx.compose.foundation.layout.n
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import com.evtetec.cuento.entity.layout.theme.EntityLayoutTheme
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction

object ComposableSingletons {

    object EntityLayoutModuleKt {

        // Shows the given content unchanged.
        val wrappedContentLambda: @Composable (@Composable () -> Unit) -> Unit =
            { content ->
                content()
            }

        // Shows nothing for any card.
        val cardLambda: @Composable (CardData<*>, (ComponentAction) -> Unit) -> Unit =
            { _, _ ->
            }

        /**
         * The title is drawn with the entity layout theme's header title text style and header
         * title color.
         */
        val titleLambda: @Composable (String) -> Unit =
            { title ->
                Text(
                    text = title,
                    modifier = Modifier.n(),
                    style = EntityLayoutTheme.typography.header
                        .title.textStyle,
                    color = EntityLayoutTheme.colors.header.title,
                    textAlign = TextAlign.a
                )
            }
    }
}
