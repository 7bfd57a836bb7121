/*
 * Binds a podcast episode card: title and description, an optional collapsible description with a
 * toggle, a mute indicator from personalization, and a click stream when the episode has a uri.
 * For each ExpandableTextBehavior, bindBehavior caps the description's lines and registers a
 * pre-draw listener that shows or hides the toggle from the laid-out line count. The listener is
 * kept in preDrawListener so that rebinding the same holder replaces it instead of stacking
 * another.
 */
package com.evtetec.prism.ui.podcast

import android.view.View
import android.view.ViewTreeObserver
import com.evtetec.extensions.gone
import com.evtetec.extensions.invisible
import com.evtetec.extensions.visible
import com.evtetec.model.abcnews.podcast.PersonalizedPodcastEpisode
import com.evtetec.model.abcnews.podcast.PodcastEpisode
import com.evtetec.model.abcnews.podcast.PodcastEpisodeContent
import com.evtetec.model.core.VolumeSetting
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ExpandableTextBehavior
import com.evtetec.prism.card.personalization.Personalization
import com.dtci.prism.abcnews.AbcNewsResources
import com.dtci.prism.abcnews.AbcNewsStrings
import com.dtci.prism.abcnews.databinding.AbcPodcastEpisodeBinding
import com.google.android.material.color.MaterialColors
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable

/**
 * View binder for a podcast episode component.
 */
class AbcPodcastEpisodeComponentBinder(view: View) : CardHolder<PodcastEpisode> {
    private val binding = AbcPodcastEpisodeBinding.bind(view)
    /**
     * Listener registered by the latest bindBehavior call, held so it can be removed on the next
     * bind.
     */
    private var preDrawListener: ViewTreeObserver.OnPreDrawListener? = null

    override fun bind(cardData: CardData<PodcastEpisode>): Observable<ComponentAction> {
        val source = cardData.component.detail
        val personalization = cardData.personalization
        // The cast throws ClassCastException if the content is any other type.
        val item = source.content as PodcastEpisodeContent

        binding.titleText.text = item.title
        binding.descriptionText.text = item.description

        // If several ExpandableTextBehavior entries appear, the last one's maxLines, listener and
        // click handler are the ones left in place.
        item.behaviors.forEach {
            if (it is ExpandableTextBehavior) {
                bindBehavior(it)
            }
        }

        // With any other personalization type the volume view is left as an earlier bind set it.
        if (personalization is PersonalizedPodcastEpisode) {
            bindPersonalization(personalization)
        }

        // A click emits an action carrying the uri as its extra; with no uri the card emits
        // nothing.
        return item.uri?.let { uri ->
            binding.root.clicks().map {
                ComponentAction(ComponentAction.Action(extra = uri), cardData)
            }
        } ?: Observable.empty()
    }

    private fun bindBehavior(behavior: ExpandableTextBehavior) {
        binding.descriptionText.maxLines = behavior.maxLines
        // Runs before each draw, after layout, so lineCount reflects the current text; returning
        // true lets the draw go ahead. The listener of an earlier bind is removed first.
        preDrawListener?.let { binding.descriptionText.viewTreeObserver.removeOnPreDrawListener(it) }
        val listener = ViewTreeObserver.OnPreDrawListener { updateToggleVisibility(behavior) }
        binding.descriptionText.viewTreeObserver.addOnPreDrawListener(listener)
        preDrawListener = listener

        binding.toggle.setOnClickListener {
            onToggleClick(behavior, it)
        }
    }

    /**
     * Compares against behavior.maxLines rather than the view's current maxLines, so 5 laid-out
     * lines against a cap of 3 keep the toggle visible while collapsed and after expanding.
     */
    private fun updateToggleVisibility(behavior: ExpandableTextBehavior): Boolean {
        // this should always exist
        val lineCount = binding.descriptionText.layout.lineCount
        with(binding.toggle) {
            if (lineCount > behavior.maxLines) {
                visible()
            } else {
                gone()
            }
        }

        return true
    }

    private fun onToggleClick(behavior: ExpandableTextBehavior, view: View) {
        toggleMaxLines(behavior.maxLines)
    }

    /**
     * Sitting exactly at maxLines counts as collapsed, so the first click after bindBehavior
     * expands to Integer.MAX_VALUE with the show-less label and up icon; any other value collapses
     * back with show-more and the down icon.
     */
    private fun toggleMaxLines(maxLines: Int) {
        with(binding) {
            if (descriptionText.maxLines == maxLines) {
                descriptionText.maxLines = Integer.MAX_VALUE
                toggle.text = root.context.getText(AbcNewsStrings.showLess)
                toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, AbcNewsResources.upIcon, 0)
            } else {
                descriptionText.maxLines = maxLines
                toggle.text = root.context.getText(AbcNewsStrings.showMore)
                toggle.setCompoundDrawablesWithIntrinsicBounds(0, 0, AbcNewsResources.downIcon, 0)
            }
        }
    }

    /**
     * Only an Available state whose value is Muted shows the icon, tinted with the theme's
     * colorControlNormal; empty, pending, failed and unmuted states all hide it.
     */
    private fun bindPersonalization(episode: PersonalizedPodcastEpisode) {
        when (val volumeState = episode.volumeSetting) {
            is Personalization.State.Empty,
            is Personalization.State.Pending,
            is Personalization.State.Failed -> {
                binding.volume.invisible()
            }
            is Personalization.State.Available -> {
                if (volumeState.value == VolumeSetting.Muted) {
                    binding.volume.visible()

                    binding.volume.setColorFilter(MaterialColors.getColor(binding.volume, android.R.attr.colorControlNormal))
                } else {
                    binding.volume.invisible()
                }
            }
        }
    }
}
