/*
 * Shows a titled group of three placeholder cards in a nested list, plus an optional view-more
 * button built from the header's first link. bind fills the title and button, styles the inner
 * list through the stylist and submits fresh placeholders. It then merges the adapter's card
 * actions with view-more clicks.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.view.View
import com.evtetec.extensions.bindText
import com.evtetec.extensions.visibleIf
import com.evtetec.model.core.CardContext
import com.evtetec.pinwheel.PinwheelDiffCallback
import com.evtetec.pinwheel.toPinwheelItems
import com.evtetec.pinwheel.v2.PinwheelAdapterV2
import com.evtetec.prism.card.Card
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.cards.ui.PlaceholderCardContext
import com.evtetec.prism.cards.ui.layoutmanager.GroupRecyclerViewStylist
import com.dtci.prism.abcnews.databinding.AbcComponentFeedGroupPlaceholderBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

class AbcComponentFeedGroupPlaceholderCardBinder(
        view: View,
        private val componentCatalog: ComponentCatalog,
        private val groupRecyclerViewStylist: GroupRecyclerViewStylist
) : CardHolder<ComponentDetail.Standard.Group> {
    private val adapter = PinwheelAdapterV2<Card<*>, ComponentAction>(1, emptyMap(), PinwheelDiffCallback())
    private val binding = AbcComponentFeedGroupPlaceholderBinding.bind(view).feedGroup


    init {
        // The inner list is wired to this holder's adapter once, at construction, and a null item
        // animator turns off change animations when placeholders are resubmitted.
        with(binding.innerRecyclerView) {
            adapter = this@AbcComponentFeedGroupPlaceholderCardBinder.adapter
            itemAnimator = null
        }
    }

    override fun bind(cardData: CardData<ComponentDetail.Standard.Group>): Observable<ComponentAction> {
        val detail = cardData.content

        val link = detail.header?.actions?.links?.firstOrNull()
        val showAllUri = link?.let { Uri.parse(it.url) }

        binding.cardTitle.bindText(detail.header?.title)

        with(binding.viewMore) {
            visibleIf(showAllUri != null)

            // Text is only overwritten when the link has some, otherwise the button keeps whatever
            // text it already had.
            if (link?.text != null) {
                binding.viewMore.text = link.text
            }

            // This later check overrides the one above, so a parsed but empty URI also hides the
            // button.
            binding.viewMore.visibleIf(showAllUri != null && showAllUri != Uri.EMPTY)
        }
        setupRecyclerView(detail)
        return Observable.merge(
            adapter.actions(),
            binding.viewMore.clicks().map<ComponentAction> {
                showAllUri?.let {
                    ComponentAction(
                            ComponentAction.TitledUri(
                                    binding.viewMore.text.toString(),
                                    it
                            ), cardData
                    )
                }
            })
    }


    private fun setupRecyclerView(detail: ComponentDetail.Standard.Group) {
        detail.group.let { groupInfo ->
            groupRecyclerViewStylist.apply {
                // Gives the stylist the card at an adapter position by casting that item's data.
                val cardsProvider = { it: Int ->
                    adapter.currentList[it].data as Card<*>
                }
                bind(binding.innerRecyclerView, groupInfo.style, groupInfo.itemWidth?.value, cardsProvider)
            }
        }
        // Three placeholders, with indices 0 to 2, are rebuilt and diffed on every bind.
        adapter.submitList(toPinwheelItems(List(3) { placeholderItem(it) }, adapter, componentCatalog))
    }

    /**
     * Index 1 becomes "1", and the same string is passed to both the placeholder detail and its
     * PlaceholderCardContext.
     */
    private fun placeholderItem(index: Int): CardData.Standard<ComponentDetail.Standard.Placeholder> {
        return with(index.toString()) {
            CardData.Standard(
                    ComponentDetail.Standard.Placeholder(this),
                    CardFormat.INLINE,
                    CardContext(PlaceholderCardContext(this, index))
            )
        }
    }
}
