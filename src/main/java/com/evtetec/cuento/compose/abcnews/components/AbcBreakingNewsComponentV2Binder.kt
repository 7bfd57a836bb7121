/*
 * Renders a full-width breaking-news card holding a colored badge, the item title and a 2dp
 * divider stacked in a column, with styles and colors read from AbcCardTheme during composition.
 * Bind builds the card and routes taps to handleClick, NewsContent lays out the column, and Badge
 * draws the label box. The badge value picks the label text, the text color and the background
 * color, and the divider reuses that background color. A tap reaches the injected actionHandler
 * only when the item has a tapUri.
 */
package com.evtetec.cuento.compose.abcnews.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp

import com.evtetec.cuento.compose.abc.R
import com.evtetec.cuento.compose.abcnews.theme.custom.AbcCardTheme
import com.evtetec.cuento.compose.components.CuentoCard
import com.evtetec.cuento.compose.components.CuentoText
import com.evtetec.helper.app.StringHelper
import com.evtetec.model.abcnews.AbcBreakingNewsComponentDetail
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.compose.ComponentBinder
import com.evtetec.prism.cards.compose.helper.fillMaxWidth

/**
 * stringHelper supplies the label text in badgeLabel, and actionHandler receives the action that
 * handleClick builds on a tap.
 */
class AbcBreakingNewsComponentV2Binder(
    private val stringHelper: StringHelper,
    private val actionHandler: (ComponentAction) -> Unit
) : ComponentBinder<AbcBreakingNewsComponentDetail> {

    @Composable
    override fun Bind(componentData: CardData<AbcBreakingNewsComponentDetail>) {
        val style = AbcCardTheme.styles.breakingNews
        val colors = AbcCardTheme.colors.breakingNews
        // The onClick lambda runs on every tap, but handleClick sends nothing when tapUri is null.
        CuentoCard(
            modifier = Modifier
                .fillMaxWidth()
                .testTag("breakingNewsCard"),
            backgroundColor = style.backgroundColor,
            cardColors = colors.cardColors,
            onClick = { handleClick(componentData) },
            content = { NewsContent(componentData) }
        )
    }

    @Composable
    private fun NewsContent(
        componentData: CardData<AbcBreakingNewsComponentDetail>
    ) {
        val style = AbcCardTheme.styles.breakingNews
        val colors = AbcCardTheme.colors.breakingNews

        Column(
            modifier = Modifier
                .padding(style.contentPadding),
            verticalArrangement = Arrangement.spacedBy(style.content),
        ) {
            Badge(componentData.detail.badge)

            CuentoText(
                modifier = Modifier.testTag("breakingNewsTitle"),
                text = componentData.detail.title,
                textStyle = style.newsTitleTextStyle,
                textColor = colors.newsTitleColor
            )
            // The divider takes the badge background color, so the line under the title matches
            // the badge, e.g. the developing colors for DEVELOPING_NEWS.
            Divider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 2.dp,
                color = badgeBackgroundColor(componentData.detail.badge)
            )
        }
    }

    @Composable
    private fun Badge(badge: AbcBreakingNewsComponentDetail.Badge) {
        val style = AbcCardTheme.styles.breakingNews

        Box(
            modifier = Modifier
                .background(color = badgeBackgroundColor(badge))
                .padding(style.badgePadding)
                .testTag("breakingNewsBadgeBackground"),
            contentAlignment = Alignment.TopEnd
        ) {
            CuentoText(
                modifier = Modifier.testTag("breakingNewsBadge"),
                text = badgeLabel(badge),
                textStyle = style.badgeTextStyle,
                textColor = badgeTextColor(badge)
            )
        }
    }

    @Composable
    private fun badgeBackgroundColor(badge: AbcBreakingNewsComponentDetail.Badge): Color {
        val colors = AbcCardTheme.colors.breakingNews
        // Only DEVELOPING_NEWS gets the developing colors, while BREAKING_NEWS, WEATHER_ALERT and
        // WEATHER_ALERTS all use the breaking colors. badgeTextColor uses the same split, so text
        // and background stay paired.
        return if (badge == AbcBreakingNewsComponentDetail.Badge.DEVELOPING_NEWS) {
            colors.developing.badgeBackground
        } else {
            colors.breaking.badgeBackground
        }
    }

    private fun badgeLabel(badge: AbcBreakingNewsComponentDetail.Badge): String {
        // This when has no else branch, so a new badge value needs a label mapping here, while
        // both color functions would give it the breaking colors.
        val labelId = when (badge) {
            AbcBreakingNewsComponentDetail.Badge.BREAKING_NEWS -> R.string.composev2_component_breaking_news
            AbcBreakingNewsComponentDetail.Badge.DEVELOPING_NEWS -> R.string.composev2_component_developing_news
            AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERT -> R.string.composev2_component_weather_alert
            AbcBreakingNewsComponentDetail.Badge.WEATHER_ALERTS -> R.string.composev2_component_weather_alerts
        }
        // Kotlin's uppercase() does not depend on the device locale, so the label always shows in
        // capitals whatever the casing of the stored resource.
        return stringHelper.getString(labelId).uppercase()
    }

    @Composable
    private fun badgeTextColor(badge: AbcBreakingNewsComponentDetail.Badge): Color {
        val colors = AbcCardTheme.colors.breakingNews
        return if (badge == AbcBreakingNewsComponentDetail.Badge.DEVELOPING_NEWS) {
            colors.developing.badgeTextColor
        } else {
            colors.breaking.badgeTextColor
        }
    }

    private fun handleClick(componentData: CardData<AbcBreakingNewsComponentDetail>) {
        componentData.detail.tapUri?.let {
            // The action pairs the title with the tapUri and also carries the whole componentData.
            actionHandler.invoke(ComponentAction(ComponentAction.Action(componentData.detail.title, it), componentData))
        }
    }
}
