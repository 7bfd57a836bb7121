/*
 * Binds a PodcastHero onto the lead podcast card's views: headline, image, logo, description and a
 * badge line built from the tags. The card emits no component actions, so bind always returns an
 * empty Observable.
 */
package com.evtetec.prism.ui.podcast

import android.view.View
import com.evtetec.extensions.bindText
import com.evtetec.model.abcnews.podcast.PodcastHero
import com.evtetec.model.core.AspectRatio
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.ui.helper.bindImage
import com.evtetec.prism.ui.bind
import com.dtci.prism.abcnews.databinding.AbcCardPodcastHeroBinding
import io.reactivex.Observable

/**
 * View binder for the lead podcast card.
 */
class AbcCardPodcastHeroBinder(view: View) : CardHolder<PodcastHero> {
    private val binding = AbcCardPodcastHeroBinding.bind(view)
    override fun bind(cardData: CardData<PodcastHero>): Observable<ComponentAction> = binding.bindDetail(cardData.component)

    private fun AbcCardPodcastHeroBinding.bindDetail(detail: PodcastHero): Observable<ComponentAction> {
        podcastHeadlineText.bindText(detail.title)
        podcastImageView.bind(detail.image, AspectRatio.Preset.Primary, AspectRatio.Preset.Secondary)
        // The logo uses the hero image's aspect ratio, falling back to AspectRatio.Default when
        // the hero has no image.
        logoImageView.bindImage(detail.logo?.url, detail.image?.aspectRatio ?: AspectRatio.Default)
        podcastDescText.bindText(detail.description)
        podcastBadgeText.bindText(generateDelimitedTags(detail.tags))
        return Observable.empty()
    }

    /**
     * Blank tags are dropped before joining, so ["News", " ", "Politics"] gives "News   •
     * Politics", and an empty list gives an empty string.
     */
    private fun generateDelimitedTags(tags: List<String>) =
        tags
            .asSequence()
            .filter { it.isNotBlank() }
            .toList()
            .joinToString(separator = "   •   ")
}
