/*
 * Renders a regular stacked news card as a full-width clickable card whose column shows a
 * thumbnail above the headline and an author footer. Bind passes the constructor's handler and
 * badge flag to RenderRegularStackedComponent, which wraps RenderContent in a CuentoCard.
 * RenderContent gets its style from styleOverride, given the card detail and the theme's
 * regularStacked styles, and its colors from the theme alone. Card and thumbnail clicks both go
 * through createCard, so either click reports a ComponentAction holding the detail's title and
 * destination plus the whole card data.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcThemeProvider
import com.evtetec.cuento.compose.abcnews.theme.styles.CardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.DefaultCardStyleOverride
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.CardBinder
import com.evtetec.prism.cards.compose.ui.StyleProvider
import com.evtetec.prism.cards.ui.helper.authorText

/**
 * Binds a regular stacked card V2 made of a thumbnail, the headline and a footer.
 */
class AbcRegularStackedComponentV2Binder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val showMediaBadge: Boolean = true,
    private val styleOverride: StyleProvider<CardStyle> = DefaultCardStyleOverride()
) : CardBinder<ComponentDetail.Standard.RegularStacked> {

    /**
     * The same handler serves card and thumbnail clicks, so the actions it receives cannot tell
     * the two taps apart.
     */
    @Composable
    override fun Bind(componentData: CardData<ComponentDetail.Standard.RegularStacked>) {
        RenderRegularStackedComponent(
            componentData = componentData,
            showBadge = showMediaBadge,
            onCardClick = actionHandler,
            onThumbnailClick = actionHandler
        )
    }

    /**
     * Being public, this can be called with separate card and thumbnail handlers, or with a badge
     * flag that differs from the constructor's.
     */
    @Composable
    fun RenderRegularStackedComponent(
        componentData: CardData<ComponentDetail.Standard.RegularStacked>,
        showBadge: Boolean,
        onCardClick: (action: ComponentAction) -> Unit,
        onThumbnailClick: (action: ComponentAction) -> Unit
    ) {
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("regularStackedCardParent"),
            onClick = {
                onCardClick(createCard(componentData))
            },
            content = {
                RenderContent(
                    componentDetail = componentData.detail,
                    showBadge = showBadge
                ) {
                    // The action is built only when the click runs, from the captured
                    // componentData, not once per composition.
                    onThumbnailClick(createCard(componentData))
                }
            })
    }

    @Composable
    private fun RenderContent(
        componentDetail: ComponentDetail.Standard.RegularStacked,
        showBadge: Boolean,
        onThumbnailClick: () -> Unit
    ) {
        // The resolved style supplies the thumbnail, badge, headline and footer styling and the
        // headline line height.
        val style = styleOverride.resolve(
            componentDetail,
            AbcThemeProvider.styles.regularStacked
        )
        // Colors come straight from the theme, so a StyleProvider passed to the constructor cannot
        // change them.
        val colorScheme = AbcThemeProvider.colors.regularStacked

        Column {
            // The title goes to the thumbnail as well as the headline, and the aspect ratio comes
            // from the detail's image details.
            StackedCardThumbnail(
                thumbnail = componentDetail.thumbnail,
                onClick = onThumbnailClick,
                colors = colorScheme,
                headlineStyleOverride = style.thumbnailStyle,
                mediaBadge = componentDetail.mediaBadge,
                showMediaBadge = showBadge,
                hideMediaBadgeText = componentDetail.hideMediaBadgeText,
                badgeOverride = style.mediaBadgeStyle,
                aspectRatio = componentDetail.imageDetails.aspectRatio,
                title = componentDetail.title
            )

            // The footer is passed as a slot lambda, so CardFooter is composed inside the headline
            // content, with author text derived from the detail by authorText.
            StackedCardHeadlineContent(
                headline = componentDetail.title,
                headlineStyle = style.headlineStyle,
                headlineColor = colorScheme.headline,
                optionalCardFooter = {
                    CardFooter(
                        author = componentDetail.authorText(),
                        textSize = style.footerTextSize,
                        footerColor = colorScheme.footer,
                        footerDisclaimerStyle = style.footerDisclaimerStyle,
                        footerDisclaimer = style.footerDisclaimer,
                        footerTextStyle = style.footerTextStyle,
                        headlineColor = colorScheme.footerHeadline
                    )
                },
                lineHeight = style.headlineLineHeight
            )
        }
    }

    /**
     * Handlers get both the navigation target from the detail and the full source card.
     */
    private fun createCard(componentData: CardData<ComponentDetail.Standard.RegularStacked>) = ComponentAction(
        action = ComponentAction.Action(componentData.detail.title, componentData.detail.destination),
        componentData = componentData
    )
}
