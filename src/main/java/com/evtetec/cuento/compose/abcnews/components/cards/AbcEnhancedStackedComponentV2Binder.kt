/*
 * Renders one enhanced stacked news card: a full-width clickable card with a thumbnail on top and,
 * below it, the headline, subtitle and attribution footer. bind hands off to
 * renderRegularStackedComponent, which wraps the content in CuentoCard. The content lambda draws
 * the card from the component detail. Each render resolves a style from styleOverride using the
 * theme's current app size and takes the colors from the theme. Card and thumbnail taps both go
 * through toComponentAction, so the handler always gets the card's title, tap action and full
 * CardData.
 */
package com.evtetec.cuento.compose.abcnews.components.cards

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcNewsCustomTheme
import com.evtetec.cuento.compose.abcnews.theme.styles.DefaultStackedCardStyle
import com.evtetec.cuento.compose.abcnews.theme.styles.StackedCardStyle
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.compose.CardBinder
import com.evtetec.prism.cards.compose.ui.StyleProvider
import com.evtetec.prism.cards.ui.helper.attributionList

/**
 * actionHandler receives every tap from this binder; showMediaBadge and styleOverride fall back to
 * their defaults when the caller omits them.
 */
class AbcEnhancedStackedComponentV2Binder(
    private val actionHandler: (ComponentAction) -> Unit,
    private val showMediaBadge: Boolean = true,
    private val styleOverride: StyleProvider<StackedCardStyle> = DefaultStackedCardStyle()
) : CardBinder<ComponentDetail.Standard.Enhanced> {

    @Composable
    override fun bind(componentData: CardData<ComponentDetail.Standard.Enhanced>) {

        // The same actionHandler is passed for both card and thumbnail clicks, so through bind the
        // two taps send identical actions.
        renderRegularStackedComponent(
            componentData,
            showMediaBadge,
            actionHandler,
            actionHandler,
        )

    }

    /**
     * Callers can use this directly to send card and thumbnail taps to different handlers; its
     * showMediaBadge parameter shadows the class field.
     */
    @Composable
    fun renderRegularStackedComponent(
        componentData: CardData<ComponentDetail.Standard.Enhanced>,
        showMediaBadge: Boolean,
        onCardClick: (ComponentAction) -> Unit,
        onThumbnailClick: (ComponentAction) -> Unit
    ) {
        // The click lambdas capture componentData and build the action only when a tap happens,
        // not during composition.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .wrapContentHeight()
                .testTag("enhancedStackedCardParent"),
            onClick = {
                onCardClick(toComponentAction(componentData))
            },
            content = {
                componentData.componentDetail.renderContent(
                    showMediaBadge,
                    {
                        // The thumbnail gets a callback with no arguments; the action is built
                        // here from the same componentData as the card click.
                        onThumbnailClick(toComponentAction(componentData))
                    })
            }
        )
    }

    /**
     * This is declared as a member extension so it can read fields of the detail and still use the
     * binder's styleOverride.
     */
    @Composable
    private fun ComponentDetail.Standard.Enhanced.renderContent(
        showMediaBadge: Boolean,
        onThumbnailClick: () -> Unit
    ) {
        // The style is resolved again on every composition, so a change in appSize yields the
        // matching sizeVariant and spacing.
        val style = styleOverride.resolve(this, AbcNewsCustomTheme.deviceConfiguration.appSize)
        // One color set is shared by the thumbnail, headline, subtitle and footer.
        val stackedColors = AbcNewsCustomTheme.colors.stackedCardColors

        // Children are placed top to bottom in source order: thumbnail first, then the headline
        // block.
        Column {

            StackedCardThumbnail(
                thumbnail = this@renderContent.thumbnail,
                onThumbnailClick = onThumbnailClick,
                stackedColors = stackedColors,
                shapes = style.thumbnailStyle,
                mediaBadge = this@renderContent.mediaBadge,
                showMediaBadge = showMediaBadge,
                contentHubId = this@renderContent.contentHubId,
                appSizeVariant = style.sizeVariant,
                aspectRatio = this@renderContent.thumbnailSettings.aspectRatio,
                headline = this@renderContent.title
            )
            // contentPadding sets both the subtitle's side insets and headlineBottomSpace, so
            // changing it moves both together.
            StackedCardHeadlineContent(
                headline = this@renderContent.title,
                headlineStyle = style.headlineTextStyle,
                headlineColor = stackedColors.headlineColor,
                headlineSubContent = {
                    CuentoText(
                        modifier =
                            Modifier
                                .padding(
                                    start = style.contentPadding,
                                    top = style.subtitleTopPadding,
                                    end = style.contentPadding,
                                )
                                .testTag("stackedCardSubtitle2"),
                        text = this@renderContent.subtitle,
                        style = style.subtitleTextStyle,
                        color = stackedColors.subtitleColor,
                    )
                },
                footerContent = {
                    CardFooter(
                        prismAttributionList = this@renderContent.attributionList(),
                        footerPadding = style.footerPadding,
                        footerColor = stackedColors.footerColor,
                        timeAgoStyle = style.timeAgoStyle,
                        sponsoredTextColor = style.sponsoredTextColor,
                        attributionRule = style.attributionTextStyle,
                        attributionBackground = stackedColors.attributionBackground
                    )
                },
                headlineBottomSpace = style.contentPadding,
            )
        }

    }

    /**
     * The action pairs the detail's title with its tapAction and attaches the whole CardData for
     * the handler.
     */
    private fun toComponentAction(componentData: CardData<ComponentDetail.Standard.Enhanced>): ComponentAction =
        ComponentAction(
            ComponentAction.Action(componentData.componentDetail.title, componentData.componentDetail.tapAction),
            componentData
        )
}
