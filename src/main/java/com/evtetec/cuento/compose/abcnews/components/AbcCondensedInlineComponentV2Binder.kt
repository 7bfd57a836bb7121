/*
 * Passes condensed standard component data to condensedInlineContent, along with a remembered
 * lambda that forwards each ComponentAction to the injected actionHandler.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember

import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComponentBinder

class AbcCondensedInlineComponentV2Binder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder<ComponentDetail.Standard.Condensed> {

    /**
     * The remember call is keyed on the binder instance, so the lambda is rebuilt only when a
     * different binder composes here.
     */
    @Composable
    override fun Bind(componentData: CardData<ComponentDetail.Standard.Condensed>) {
        // Keep the forwarding lambda stable across recompositions of this binder
        condensedInlineContent(
            componentData,
            remember(this) { { action: ComponentAction -> actionHandler.invoke(action) } }
        )
    }
}
