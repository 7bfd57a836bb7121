/*
 * Builds the video pieces of a component feed screen and the hooks that register video card
 * layouts in a ComponentCatalog store. The providers take each other's results as parameters. The
 * scroll listener goes to the autoplay settings repository and to both layouts. The autoplay
 * repository is also handed out as the ScrollPlaybackSettingsRepository for the focus manager. The
 * focus manager keeps its state in a ViewModel scoped to the fragment. The layout providers return
 * functions rather than registering anything, so nothing is registered until a caller applies them
 * to a store.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.cards.createAbcInlineVideoCardLayout
import com.evtetec.abcnews.application.cards.createInlineVideoRegularStackedCardLayout
import com.evtetec.abcnews.application.componentfeed.repository.InlineAutoPlaySettingsRepository
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.cuento.entity.layout.injection.ActivityMviSubcomponent
import com.evtetec.media.common.relay.MediaPlayerCommandRelay
import com.evtetec.media.common.relay.MediaPlayerEventRelay
import com.evtetec.media.common.video.ScrollPlaybackSettingsRepository
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.model.abcnews.VideoDetail
import com.evtetec.model.core.VideoContent
import com.evtetec.mvi.relay.PictureInPictureEvent
import com.evtetec.mvi.relay.VolumeKeyEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.ui.createInlineVideoPlayerParams

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.p
import io.reactivex.schedulers.Schedulers
import io.reactivex.subjects.a

/**
 * Module containing Video-specific elements for Entity Layout Fragments.
 */
class EntityLayoutVideoComponentLayoutModule {

    /**
     * Returns a deferred registration that maps VideoDetail items to the inline video card layout.
     * Player tap events come from the media player event relay. The fragment is passed as the
     * lifecycle owner, so the layout is tied to that fragment's lifecycle.
     */
    fun provideVideoComponentLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: p<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): (ComponentCatalog.Store) -> Unit {
        return { store ->
            store.registerLayout(
                VideoDetail::class.java,
                createAbcInlineVideoCardLayout(
                    videoItemVisibilityObserver = visibilityScrollListener,
                    videoPlayerFocusManager = videoFocusManager,
                    keyEventVolumeRelay = keyEventVolumeRelay,
                    playerTapEvents = mediaPlayerEventRelay.events().playerTapEvents(),
                    autoPlaySettingsRepository = autoPlaySettingsRepository,
                    lifecycleOwner = fragment
                )
            )
        }
    }

    /**
     * The registration is keyed on three values together: the Regular card variant, the STACKED
     * format and VideoContent. Only items matching all three get this layout. It receives the
     * fragment's childFragmentManager, so any fragments it adds are children of this fragment.
     * Unlike the VideoDetail layout, it is given no lifecycle owner.
     */
    fun provideInlineVideoCardStackedRegularLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: p<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): (ComponentCatalog.Store) -> Unit {
        return { store ->
            store.registerCardLayout(
                cardVariant = ComponentDetail.Card.Regular::class.java,
                externalLayout = CardFormat.STACKED,
                contentVariant = VideoContent::class.java,
                layout = createInlineVideoRegularStackedCardLayout(
                    childFragmentManager = fragment.childFragmentManager,
                    videoItemVisibilityObserver = visibilityScrollListener,
                    keyEventVolumeRelay = keyEventVolumeRelay,
                    videoTapRelay = mediaPlayerEventRelay.events().playerTapEvents(),
                    videoPlayerFocusManager = videoFocusManager,
                    autoPlaySettingsRepository = autoPlaySettingsRepository
                )
            )
        }
    }

    /**
     * Narrows the activity-wide MVI relay to VolumeKeyEvent values, so video cards in this
     * fragment see volume key presses delivered through the activity.
     */
    fun provideKeyEventVolumeRelay(
        activityMviSubcomponent: ActivityMviSubcomponent
    ): p<VolumeKeyEvent> {
        return activityMviSubcomponent
            .relay()
            .observe(VolumeKeyEvent::class.java)
    }

    /**
     * Each call creates a new listener, built with Rx's computation scheduler and the Android
     * main-thread scheduler.
     */
    fun provideVisibilityScrollListener() = VisibilityEventsGeneratorRecyclerViewOnScrollListener(
        computationScheduler = Schedulers.computation(),
        mainThreadScheduler = AndroidSchedulers.mainThread()
    )

    /**
     * The arguments are positional, so their order must match the VideoPlayerFocusManager
     * constructor. createInlineVideoPlayerParams is passed as a function reference, so the manager
     * builds player params itself rather than receiving a fixed value.
     */
    fun provideVideoFocusManager(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        scrollPlaybackSettingsRepository: ScrollPlaybackSettingsRepository,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
    ) = VideoPlayerFocusManager(
        mediaPlayerCommandRelay,
        mediaPlayerEventRelay,
        ::createInlineVideoPlayerParams,
        scrollPlaybackSettingsRepository,
        autoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel
    )

    fun provideVideoPlayerFocusMangerViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        // The factory knows only VideoPlayerFocusManagerViewModel and creates it with no
        // arguments. Asking it for any other ViewModel class is not covered.
        val vmRepository =
            ViewModelFactoryBuilder().add(VideoPlayerFocusManagerViewModel::class.java) { VideoPlayerFocusManagerViewModel() }
                .build()

        // Because the provider is scoped to the fragment, later calls for the same fragment return
        // the stored instance instead of a new one, including after a configuration change.
        return ViewModelProvider(fragment, vmRepository).get(VideoPlayerFocusManagerViewModel::class.java)
    }

    /**
     * No new object is built here. The inline autoplay repository itself serves as the scroll
     * playback settings, so the focus manager and the layouts read the same state.
     */
    fun provideScrollPlaybackSettingsRepository(
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository
    ): ScrollPlaybackSettingsRepository = autoPlaySettingsRepository

    /**
     * Combines four inputs into the repository the other providers share: the stored autoplay
     * switch preference, picture-in-picture events, the scroll listener and the Chromecast state
     * stream.
     */
    fun provideInlineAutoPlaySettingsRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        pictureInPictureSubject: a<PictureInPictureEvent>,
        scrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ) =
        InlineAutoPlaySettingsRepository(
            autoPlaySwitchModelPreferences = serviceSubcomponent.autoPlaySwitchModelPreferences(),
            pictureInPictureSubject = pictureInPictureSubject,
            scrollListener = scrollListener,
            chromecastStateObservable = castSubcomponent.chromecastStateObservable()
        )
}
