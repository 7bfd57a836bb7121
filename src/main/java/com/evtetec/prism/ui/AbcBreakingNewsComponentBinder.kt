/*
 * Binds a breaking-news style card, where the badge sets the colours, the label, whether the
 * timestamp shows, and which of two buttons is visible. bind sets text and visibility first. It
 * then returns the card root's clicks merged with the badge button's clicks, so one subscription
 * covers every action the card can emit.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.view.View
import android.widget.TextView
import com.evtetec.extensions.gone
import com.evtetec.extensions.visible
import com.evtetec.extensions.visibleIf
import com.evtetec.helper.app.ColorHelper
import com.evtetec.model.abcnews.AbcBreakingNewsComponentDetail
import com.evtetec.model.abcnews.AbcBreakingNewsComponentDetail.Badge
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import com.dtci.prism.abcnews.R
import com.dtci.prism.abcnews.databinding.AbcBreakingNewsComponentBinding
import com.google.android.material.button.MaterialButton
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AbcBreakingNewsComponentBinder(
        view: View,
        private val colorHelper: ColorHelper
) : CardHolder<AbcBreakingNewsComponentDetail> {
    private val binding = AbcBreakingNewsComponentBinding.bind(view)

    override fun bind(cardData: CardData<AbcBreakingNewsComponentDetail>): Observable<ComponentAction> {
        val content = cardData.content
        bindBadge(binding.breakingNewsBadge, content.badge)
        binding.breakingNewsTitle.text = content.title
        bindTimestamp(content)
        bindActions(content)
        // Inside this class the call resolves to the private member below rather than the
        // top-level function, so the root's enabled state is not changed. For weather badges the
        // root and the navigation button emit the same action.
        return Observable.merge(componentActionFromUriOrEmpty(binding.root, content.uri, cardData), createActions(cardData))
    }

    /**
     * DEVELOPING_NEWS alone gets its own text and background colours, and every other badge falls
     * back to the inverse primary text colour and the default background.
     */
    private fun bindBadge(view: TextView, badge: Badge) {
        when (badge) {
            Badge.DEVELOPING_NEWS -> {
                view.setTextColor(colorHelper.getColor(R.color.developing_news_badge_text))
                view.setBackgroundResource(R.color.developing_news_badge_background)
            }
            else -> {
                view.setTextColor(colorHelper.getColorFromAttr(android.R.attr.textColorPrimaryInverse))
                view.setBackgroundResource(R.color.default_badge_background)
            }
        }
        view.setText(badge.stringRes)
    }

    /**
     * This is an exhaustive when expression, so adding a Badge constant fails to compile until it
     * is given a string here.
     */
    private val Badge.stringRes: Int
        get() = when (this) {
            Badge.WEATHER_ALERT -> R.string.weather_alert
            Badge.WEATHER_ALERTS -> R.string.weather_alerts
            Badge.DEVELOPING_NEWS -> R.string.developing_news
            Badge.BREAKING_NEWS -> R.string.breaking_news
        }

    private fun bindTimestamp(detail: AbcBreakingNewsComponentDetail) {
        // Only the singular WEATHER_ALERT hides a present timestamp, so WEATHER_ALERTS with "5m
        // ago" still shows it, while a null or blank timestamp is hidden for any badge.
        if ((detail.badge == Badge.WEATHER_ALERT) || detail.timestamp.isNullOrBlank()) {
            binding.breakingNewsTimestamp.gone()
        } else {
            binding.breakingNewsTimestamp.visible()
            binding.breakingNewsTimestamp.text = detail.timestamp
        }
    }

    /**
     * News badges show the interest button labelled with the tag title, weather badges show the
     * navigation button labelled with the link text, and the other button is hidden.
     */
    private fun bindActions(detail: AbcBreakingNewsComponentDetail) {
        when (detail.badge) {
            Badge.BREAKING_NEWS,
            Badge.DEVELOPING_NEWS -> bindButtons(detail.tag?.title, binding.breakingNewsInterestAction, binding.breakingNewsNavigationAction)
            Badge.WEATHER_ALERT,
            Badge.WEATHER_ALERTS -> bindButtons(detail.link?.text, binding.breakingNewsNavigationAction, binding.breakingNewsInterestAction)
        }
    }

    private fun bindButtons(
            text: String?,
            enabledButton: MaterialButton,
            hiddenButton: MaterialButton
    ) {
        enabledButton.bindButtonText(text)
        hiddenButton.gone()
    }

    /**
     * Visibility depends on null alone, so an empty label still leaves the button shown.
     */
    private fun MaterialButton.bindButtonText(text: String?) {
        visibleIf(text != null)
        setText(text)
    }

    /**
     * Mirrors bindActions: news badges delegate to the interest button, and weather badges emit on
     * navigation-button clicks only when a URI exists.
     */
    private fun createActions(cardData: CardData<AbcBreakingNewsComponentDetail>): Observable<ComponentAction> =
        with(cardData.content) {
            when (badge) {
                Badge.BREAKING_NEWS,
                Badge.DEVELOPING_NEWS -> binding.breakingNewsInterestAction.bindInterestButton(cardData)
                Badge.WEATHER_ALERT,
                Badge.WEATHER_ALERTS -> componentActionFromUriOrEmpty(binding.breakingNewsNavigationAction, uri, cardData)
            }
        }

    private fun componentActionFromUriOrEmpty(clicked: View, uri: Uri?, data: CardData<*>): Observable<ComponentAction> {
        return if (uri != null) {
            clicked.clicks().map { ComponentAction(uri, data) }
        } else {
            Observable.empty()
        }
    }
}
