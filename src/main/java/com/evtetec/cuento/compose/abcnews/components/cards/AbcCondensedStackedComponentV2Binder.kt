/*
 * Renders a condensed stacked card detail as a full-width clickable card and reports clicks
 * through the callback given at construction. Bind delegates to RenderCondensedStackedComponent,
 * which wraps the themed headline-and-footer content in a CuentoCard. On click, it builds a
 * ComponentAction from the detail's title and event, together with the whole card data, and passes
 * it to the handler. Styling comes from the custom theme's condensed stacked card styles and
 * colors, which are read during composition.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsCustomTheme
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.ComposeCardBinder
import com.evtetec.prism.cards.ui.helper.footerTitle

class AbcCondensedStackedComponentV2Binder(
    private val actionHandler: (ComponentAction) -> Unit
) : ComposeCardBinder<ComponentDetail.Standard.CondensedStacked> {

    @Composable
    override fun Bind(
        componentData: CardData<ComponentDetail.Standard.CondensedStacked>
    ) {
        RenderCondensedStackedComponent(componentData, actionHandler)
    }

    @Composable
    fun RenderCondensedStackedComponent(
        componentData: CardData<ComponentDetail.Standard.CondensedStacked>,
        onCardClick: (ComponentAction) -> Unit
    ) {
        // Width fills the parent while height follows the content, and the click lambda builds the
        // action only when the card is tapped, not on each recomposition.
        CuentoCard(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            onClick = { onCardClick(toCardModel(componentData)) }
        ) {
            RenderContent(componentData.detail)
        }
    }

    private fun toCardModel(componentData: CardData<ComponentDetail.Standard.CondensedStacked>): ComponentAction {
        val destination = ComponentAction.Action(
            componentData.detail.title,
            componentData.detail.event
        )

        // The action carries both the destination and the source card data, so the handler
        // receives the tapped card alongside where it leads.
        return ComponentAction(destination, componentData)
    }

    @Composable
    private fun RenderContent(
        detail: ComponentDetail.Standard.CondensedStacked
    ) {
        val style = AbcNewsCustomTheme.styles.condensedStackedCard
        val colorScheme = AbcNewsCustomTheme.colors.condensedStackedCard
        // Style supplies the sizes, padding, text styles and trailing image URL, while the color
        // scheme supplies the text and background colors. The footer title is computed from the
        // detail by footerTitle rather than read from a field.
        StackedCardHeadlineContent(
            title = detail.title,
            theme = style.titleTextStyle,
            textColor = colorScheme.titleColor,
            titleFooter = {
                CardFooter(
                    title = detail.footerTitle(),
                    footerPadding = style.footerPadding,
                    backgroundColor = colorScheme.footerBackground,
                    footerIconSize = style.footerIconSize,
                    trailingImageUrl = style.footerTrailingImage,
                    textStyle = style.footerTextStyle,
                    textColor = colorScheme.footerTextColor,
                )
            },
            footerPadding = style.headlineFooterPadding
        )
    }

}
