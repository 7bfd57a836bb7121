/*
 * Returns a catalog that merges the given catalog with a registry mapping PodcastHero components
 * to the podcast-lead card type.
 */
package com.evtetec.prism.ui.podcast

import com.evtetec.model.abcnews.podcast.PodcastHero
import com.evtetec.prism.card.CardCatalog
import com.evtetec.prism.card.CardComponent
import com.dtci.prism.abcnews.InterestCardType

/**
 * Adds the lead podcast card to [cardCatalog].
 */
fun withAbcPodcastCards(cardCatalog: CardCatalog): CardCatalog.Merged {
    val registry = CardCatalog.Registry()
    registry.register(PodcastHero::class.java, createAbcPodcastLeadComponentLayout())
    return CardCatalog.Merged(cardCatalog, registry)
}

/**
 * Each view passed to the factory gets a new AbcCardPodcastHeroBinder.
 */
private fun createAbcPodcastLeadComponentLayout() =
    CardComponent<PodcastHero>(InterestCardType.podcastLead) { AbcCardPodcastHeroBinder(it) }
