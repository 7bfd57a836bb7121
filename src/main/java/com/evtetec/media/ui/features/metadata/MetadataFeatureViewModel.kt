/*
 * Loads metadata for each new content item and pushes it into the parent player state as
 * modifiers. On attach it registers a control under METADATA_CONTROL_NAME that holds the initial
 * state. A ContentChanged event records the content id in the tracker and, when a repository
 * exists, fetches details that then go through updateState. MetadataLoaded events take the same
 * updateState path. ThumbnailChanged events only replace the thumbnail URL.
 */
package com.evtetec.media.ui.features.metadata

import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.actions.ViewModelActions
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.ControlState
import com.evtetec.media.ui.features.core.ThumbnailUrlModifier
import com.evtetec.media.ui.features.core.visibility.thumbnailVisibility
import com.evtetec.media.ui.features.metadata.model.MetadataDetails
import com.evtetec.media.ui.features.metadata.tracker.MetadataAttributesTracker
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign

class MetadataFeatureViewModel(
    private val metadataRepository: MetadataRepository?,
    private val metadataAttributesTracker: MetadataAttributesTracker,
    private val initialState: MetadataState = MetadataState() // state to be set initially
) : BaseFeatureViewModel() {

    /**
     * Holds the latest metadata subscription, so the next content change can find it and remove it
     * from disposables().
     */
    private var metadataFetch: Disposable? = null

    override fun onAttach(parent: EventfulViewModel) {
        super.onAttach(parent)
        parent.addModifier(ControlState(name = METADATA_CONTROL_NAME, comp = initialState))
    }

    override fun onEvent(event: PlayerAction) {
        super.onEvent(event)
        // Events of any other type pass through this when with no effect.
        when (event) {
            is ViewModelActions.ContentChanged -> {
                handleNewContent(event.contentId)
            }
            is MetadataLoaded -> updateState(event.metadataDetails)
            is ThumbnailChanged -> parent().addModifier(ThumbnailUrlModifier(event.thumbnailUrl))
        }
    }

    private fun handleNewContent(contentId: String) {
        metadataAttributesTracker.setContentId(contentId)
        // With no repository, only the tracker learns the new id, and metadata reaches the state
        // only through MetadataLoaded events.
        metadataRepository?.let {
            // The fetch for earlier content is cancelled, so its result can't overwrite this one.
            // The subscription joins disposables(), so it ends with the view model's other
            // subscriptions.
            metadataFetch?.let { earlier -> disposables().remove(earlier) }
            disposables() += subscribeSingle(it.fetchMetadata(contentId)) { metadataDetails ->
                updateState(metadataDetails)
            }.also { fetch -> metadataFetch = fetch }
        }
    }

    /**
     * A null title or id skips that tracker call, so the tracker is not sent a value for that
     * field.
     */
    private fun updateState(metadataDetails: MetadataDetails) {
        metadataAttributesTracker.run {
            metadataDetails.title?.let { setTitle(it) }
            metadataDetails.id?.let { setMetadataId(it) }
        }
        // Two modifiers are added in order, the metadata text and then the thumbnail. Null text
        // fields are still passed into the metadata modifier. If both the details' thumbnailUrl
        // and the state's current thumbnail are null, the thumbnail modifier receives null.
        parent().addModifier(
            MetadataStateModifier(
                title = metadataDetails.title,
                subtitle = metadataDetails.subtitle,
                tags = metadataDetails.tags,
                shareUrl = metadataDetails.shareUrl
            )
        )
        // Falls back to the thumbnail currently held in the player state
        parent().addModifier(
            ThumbnailUrlModifier(
                metadataDetails.thumbnailUrl ?: thumbnailVisibility(parent().state())?.url()
            )
        )
    }
}
