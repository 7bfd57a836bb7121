/*
 * Wires inline video playback into an article's component feed. One scroll listener instance and
 * one InlineAutoPlaySettingsRepository are meant to be shared by the focus manager and by both
 * card layouts. The repository is also handed out as the ScrollPlaybackSettingsRepository. The
 * focus manager is built on a view model scoped to the fragment. The two layout providers return
 * lambdas, so nothing is registered until a ViewHolderLayout.Store invokes them.
 */
package com.evtetec.abcnews.article.layout

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.cards.createAbcInlineVideoCardLayout
import com.evtetec.abcnews.application.cards.createInlineVideoRegularStackedCardLayout
import com.evtetec.abcnews.application.componentfeed.injection.playerTapEvents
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
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.ViewHolderLayout
import com.evtetec.prism.ui.createInlineVideoPlayerParams
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.p
import io.reactivex.schedulers.Schedulers

import io.reactivex.subjects.a

class ArticleLayoutVideoComponentLayoutModule {

    fun provideVideoComponentLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: p<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): (ViewHolderLayout.Store) -> Unit {
        // Registration is deferred: the lambda captures the dependencies and runs once for each
        // store it is applied to. Applying it to a second store registers a fresh card layout
        // there too.
        return {
            // Keyed only by the VideoDetail item class, so any VideoDetail item uses this inline
            // video card regardless of card format.
            it.registerLayout(
                VideoDetail::class.java,
                createAbcInlineVideoCardLayout(
                    visibilityScrollListener,
                    videoFocusManager,
                    keyEventVolumeRelay,
                    mediaPlayerEventRelay.events().playerTapEvents(),
                    autoPlaySettingsRepository,
                    fragment
                )
            )
        }
    }

    fun provideInlineVideoCardStackedRegularLayout(
        fragment: ComponentFeedFragment,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: p<VolumeKeyEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): (ViewHolderLayout.Store) -> Unit {
        // Like the VideoDetail provider, this returns a deferred registration rather than a
        // layout.
        return {
            // The registration is keyed by three things together: the Standard.Video detail type,
            // the STACKED format and VideoContent. Other formats of the same detail type are not
            // covered by this entry.
            it.registerFormatLayout(
                ComponentDetail.Standard.Video::class.java,
                CardFormat.STACKED,
                VideoContent::class.java,
                createInlineVideoRegularStackedCardLayout(
                    fragment.childFragmentManager,
                    visibilityScrollListener,
                    keyEventVolumeRelay,
                    mediaPlayerEventRelay.events().playerTapEvents(),
                    videoFocusManager,
                    autoPlaySettingsRepository
                )
            )
        }
    }

    fun provideVideoPlayerFocusMangerViewModel(
        fragment: ComponentFeedFragment,
        inlineVideoMuted: Boolean
    ): VideoPlayerFocusManagerViewModel {
        // The factory knows only VideoPlayerFocusManagerViewModel, so it can build no other view
        // model class.
        return ViewModelFactoryBuilder().add(VideoPlayerFocusManagerViewModel::class.java) {
            // inlineVideoMuted sets the starting mute state only when the view model is first
            // created. An instance that survives a configuration change keeps its current state.
            VideoPlayerFocusManagerViewModel(inlineVideoMuted)
        }.build().let {
            // ViewModelProvider returns the fragment's existing instance when one exists, and only
            // otherwise calls the factory. Because of this, focus state outlives view recreation.
            ViewModelProvider(fragment, it).get(VideoPlayerFocusManagerViewModel::class.java)
        }
    }

    /**
     * The player-params function is passed by reference, so the focus manager builds the
     * parameters for each inline player itself.
     */
    fun provideVideoFocusManager(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        scrollPlaybackSettingsRepository: ScrollPlaybackSettingsRepository,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
    ): VideoPlayerFocusManager =
        VideoPlayerFocusManager(
            mediaPlayerCommandRelay,
            mediaPlayerEventRelay,
            ::createInlineVideoPlayerParams,
            scrollPlaybackSettingsRepository,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )

    /**
     * The same instance is returned, not a new one. The focus manager therefore receives one
     * repository object through two parameters.
     */
    fun provideScrollPlaybackSettingsRepository(
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository
    ): ScrollPlaybackSettingsRepository =
        autoPlaySettingsRepository

    /**
     * Autoplay decisions here combine stored settings, picture-in-picture events, scroll
     * visibility and cast state. The scroll listener should be the same instance given to the card
     * layouts.
     */
    fun provideInlineAutoPlaySettingsRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        pictureInPictureSubject: a<PictureInPictureEvent>,
        scrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ): InlineAutoPlaySettingsRepository =
        InlineAutoPlaySettingsRepository(
            serviceSubcomponent.settingsRepository(),
            pictureInPictureSubject,
            scrollListener,
            castSubcomponent.castState()
        )

    /**
     * Passes the computation scheduler and the Android main-thread scheduler, in that order.
     */
    fun provideVisibilityScrollListener(): VisibilityEventsGeneratorRecyclerViewOnScrollListener =
        VisibilityEventsGeneratorRecyclerViewOnScrollListener(Schedulers.computation(), AndroidSchedulers.mainThread())

    /**
     * ofType narrows the activity relay to VolumeKeyEvent items and drops every other event type.
     */
    fun provideKeyEventVolumeRelay(activityMviSubcomponent: ActivityMviSubcomponent): p<VolumeKeyEvent> =
        activityMviSubcomponent
            .relay()
            .ofType(VolumeKeyEvent::class.java)
}
