/*
 * Builds the card layouts for three inline video card kinds. Each layout is a CardComponent keyed
 * by a card type, holding a lambda that turns a view into its binder. Every binder gets the same
 * set of playback collaborators: the visibility scroll listener, the video focus manager, the
 * volume key and player tap streams, the auto play settings and a fragment manager. These are
 * captured when the function runs, so all binders one layout creates share those instances.
 */
package com.evtetec.abcnews.application.cards

import androidx.fragment.app.FragmentManager
import com.evtetec.abcnews.core.CardType
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.relay.VideoPlayerRelay
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.model.abcnews.VideoDetail
import com.evtetec.mvi.relay.VolumeKeyEvent
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.ui.AbcVideoComponentBinder
import com.evtetec.prism.ui.InlineVideoEnhancedStackedCardBinder
import com.evtetec.prism.ui.InlineVideoRegularStackedCardBinder
import com.dtci.prism.abcnews.InterestCardType
import io.reactivex.Observable

/**
 * Takes the whole feed fragment rather than a FragmentManager and hands its childFragmentManager
 * to each binder, so any fragments the binder adds are children of the feed fragment.
 */
fun createCardLayoutAbcInlineVideoComponent(
    visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    videoFocusManager: VideoPlayerFocusManager,
    keyEventVolumeRelay: Observable<VolumeKeyEvent>,
    videoPlayerTapped: Observable<VideoPlayerRelay.PlayerTap>,
    autoPlaySettingsRepository: AutoPlaySettings,
    fragment: ComponentFeedFragment
) = CardComponent<VideoDetail>(InterestCardType.ABC_INLINE_VIDEO_COMPONENT) {
    // A new binder is built for each view passed in as `it`, and all of them reuse the parameters
    // captured above.
    AbcVideoComponentBinder(
        view = it,
        visibilityScrollListener = visibilityScrollListener,
        videoFocusManager = videoFocusManager,
        keyEventVolumeRelay = keyEventVolumeRelay,
        videoPlayerTapped = videoPlayerTapped,
        autoPlaySettings = autoPlaySettingsRepository,
        fragmentManager = fragment.childFragmentManager
    )
}

/**
 * Unlike the component layout, the caller chooses the FragmentManager, and the key comes from
 * CardType rather than InterestCardType.
 */
fun createCardLayoutInlineVideoEnhancedStacked(
    fragmentManager: FragmentManager,
    visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    keyEventVolumeRelay: Observable<VolumeKeyEvent>,
    videoPlayerTapped: Observable<VideoPlayerRelay.PlayerTap>,
    videoFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings
) = CardComponent<ComponentDetail.Card.EnhancedStacked>(CardType.INLINE_VIDEO_ENHANCED_STACKED) {
    InlineVideoEnhancedStackedCardBinder(
        view = it,
        visibilityScrollListener = visibilityScrollListener,
        videoFocusManager = videoFocusManager,
        keyEventVolumeRelay = keyEventVolumeRelay,
        videoPlayerTapped = videoPlayerTapped,
        autoPlaySettings = autoPlaySettingsRepository,
        fragmentManager = fragmentManager
    )
}

/**
 * Same wiring as the enhanced layout, but keyed by INLINE_VIDEO_REGULAR_STACKED and building the
 * regular stacked binder.
 */
fun createCardLayoutInlineVideoRegularStacked(
    fragmentManager: FragmentManager,
    visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    keyEventVolumeRelay: Observable<VolumeKeyEvent>,
    videoPlayerTapped: Observable<VideoPlayerRelay.PlayerTap>,
    videoFocusManager: VideoPlayerFocusManager,
    autoPlaySettingsRepository: AutoPlaySettings
) = CardComponent<ComponentDetail.Card.RegularStacked>(CardType.INLINE_VIDEO_REGULAR_STACKED) {
    InlineVideoRegularStackedCardBinder(
        view = it,
        visibilityScrollListener = visibilityScrollListener,
        videoFocusManager = videoFocusManager,
        keyEventVolumeRelay = keyEventVolumeRelay,
        videoPlayerTapped = videoPlayerTapped,
        autoPlaySettings = autoPlaySettingsRepository,
        fragmentManager = fragmentManager
    )
}
