/*
 * Binds a card to an inline video player and emits the card's actions. Playback is negotiated
 * through a weakly held focus manager. On each bind, the stored player id, auto-play flag and
 * player model are refreshed, and the previous subscriptions are cleared. New subscriptions are
 * then made for detail actions, taps, volume keys, clicks, visibility and the global auto-play
 * setting. Visibility events above 50 percent request play and drop below 20 percent or hiding
 * releases it. A granted request prepares the views and shows the player fragment, and playback
 * starts only if ownership is still held.
 */
package com.evtetec.prism.ui

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.evtetec.extension.orFalse
import com.evtetec.extensions.appendQueryParameters
import com.evtetec.log.Logging
import com.evtetec.media.common.analytics.VideoStartType
import com.evtetec.media.common.relay.MediaRelayEvent
import com.evtetec.media.common.utils.VideoUriBuilder
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.PlayRequestResult
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.model.VideoPlayerModel
import com.evtetec.model.core.AspectRatio
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.pinwheel.v2.visibilityevents.Event
import com.evtetec.pinwheel.v2.visibilityevents.ScrollDirection
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.pinwheel.v2.visibilityevents.registerEvents
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardHolder
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.defaultVideoId
import com.evtetec.prism.card.findString
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.addTo
import java.lang.ref.WeakReference

/**
 * Base class to handle the card to [InlineVideoPlayerBinding] bridge, including auto-play and thumbnail activation
 *
 * @param fragmentManager - fragment manager for video
 * @param visibilityEventsRegistry - registry to handle visibility events for inline auto play
 * @param videoPlayerFocusManagerWeakRef - video focus manager to handle video playback in focus
 * @param volumeKeyPressed - events for monitoring volume button key presses
 * @param observeVideoPlayerTap - events for monitoring player clicks
 * @param autoPlaySettingsRepository - auto play settings object to determine auto play enabled or not
 * @param binding - view binding of the card
 */
abstract class InlineVideoCardBinder<DetailType : ComponentDetail, Binding : ViewBinding>(
    fragmentManager: FragmentManager,
    private val visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    private val videoPlayerFocusManagerWeakRef: WeakReference<VideoPlayerFocusManager>,
    private val volumeKeyPressed: Observable<VolumeKeyPressed>,
    private val observeVideoPlayerTap: Observable<MediaRelayEvent.PlayerEvent>,
    private val autoPlaySettingsRepository: AutoPlaySettings,
    private val binding: Binding
) : CardHolder<DetailType> {
    /**
     * Lives for the holder's whole lifetime, so each bind returns a hidden view of the same stream
     * and callers cannot push into it.
     */
    private val detailRelay: PublishRelay<ComponentAction> = PublishRelay.create()
    /**
     * Holds every subscription made during bind. It is cleared on rebind and unbind, and clear()
     * leaves the container usable for the next bind.
     */
    private val disposables = CompositeDisposable()
    /**
     * Built once from the binding's player container, so every bind reuses the same player
     * binding.
     */
    private val videoPlayer: InlineVideoPlayerBinding = InlineVideoPlayerBinding(
        binding.videoPlayerParentView, fragmentManager
    )
    /**
     * Null until the first bind and again after unbind; releasePlayer and log read it.
     */
    private var playerId: String? = null
    /**
     * This is the card-level flag only. Playback also needs the global setting, as checked by
     * canAutoPlay and applyStartType.
     */
    private var autoPlay = false
    private var playerModel: VideoPlayerModel = VideoPlayerModel()

    /**
     * Bind card data to inline-video layout and show video if applicable
     *
     * @param cardData - data related to inline video layout
     */
    override fun bind(cardData: CardData<DetailType>): Observable<ComponentAction> {
        // May be null. In that case the views are reset and no visibility subscription is made.
        val videoId = cardData.findString("videoData", "featuredVideoID") ?: cardData.defaultVideoId()
        val playerId = cardData.detail().id
        // Fully unbinds only when a different id was bound before. Rebinding the same id keeps its
        // player and focus state.
        if ((playerId != this.playerId) && (this.playerId != null)) unbind()
        this.playerId = playerId
        autoPlay = cardData.detail().autoPlay
        updatePlayerModel(cardData)
        log("bind", "videoId[" + videoId + "], autoplay[" + autoPlay + "]")
        // Needed even without unbind, so that a rebind of the same id does not leave the previous
        // card data's subscriptions live.
        disposables.clear()
        // Detaches the card view before subscribeToVisibilityEvents registers it again.
        visibilityEventsRegistry.removeParent(binding.cardParentView)
        // False whenever videoId is null or the focus manager is gone, because only a non-null
        // true passes the check.
        val isPlaying = videoId?.let { getFocusManager()?.isActive(playerId, it) } == true
        videoPlayer.bind(playerId, cardData.detail().mediaAspectRatio)
        bindDetail(cardData)
        // Keeps the views of a video that is still active for this player. Otherwise a rebind
        // would tear down running playback.
        resetIfUnplayable(videoId, isPlaying)
        subscribeToVolumeKeyEvents(playerId)
        subscribeToTapEvents(playerId, cardData)
        bindClickListeners(playerId, videoId, cardData)
        videoId?.let { subscribeToVisibilityEvents(playerId, it) }
        subscribeToAutoPlayEvent(playerId)
        return detailRelay.hide()
    }

    /**
     * Releases the player and cleans up subscriptions and views
     */
    override fun unbind() {
        // Releases focus with false as the second argument, where releasePlayer passes the global
        // auto-play setting.
        super.unbind()
        log("unbind")
        playerId?.let {
            getFocusManager()?.releasePlay(it, false)
        }
        // Cleared after the release, because releasePlay needs the id.
        playerId = null
        videoPlayer.removeVideoPlayerFragment()
        visibilityEventsRegistry.removeParent(binding.cardParentView)
        disposables.clear()
        autoPlay = false
    }

    /**
     * Every action from the card's own views is stamped with the start type before it leaves the
     * relay.
     */
    private fun bindDetail(cardData: CardData<DetailType>) {
        binding.observeDetail(cardData)
            .subscribe { componentAction: ComponentAction ->
                detailRelay.accept(applyStartType(componentAction))
            }
            .addTo(disposables)
    }

    private fun bindClickListeners(
        playerId: String, videoId: String?,
        cardData: CardData<DetailType>
    ) {
        // The thumbnail handler checks this flag again on each click.
        if (cardData.detail().playInlineOnCardClick) {
            setThumbnailClickListener(cardData, videoId, playerId)
        }
        setCardClickListener(videoId, cardData)
    }

    /**
     * The registry is shared, so each branch first matches the event's view against this card's
     * parent view.
     */
    private fun subscribeToVisibilityEvents(playerId: String, videoId: String) {
        disposables.add(visibilityEventsRegistry.observeVisibilityEvents()
            .subscribe { visibilityEvent: Event ->
                if (visibilityEvent is Event.BecameHidden) {
                    if (visibilityEvent.view == binding.cardParentView) {
                        log(
                            "visibilityEvent",
                            "BecameHidden videoId[$videoId]"
                        )
                        releasePlayer()
                    }
                } else if (visibilityEvent is Event.WentOver50PercentVisible
                    || visibilityEvent is Event.FullVisible) {
                    // Only the 50 percent and full events start playback, and only when both the
                    // card and the global setting allow auto-play.
                    if (visibilityEvent.view == binding.cardParentView && canAutoPlay()) {
                        handleVisibility(visibilityEvent, videoId, playerId)
                    }
                } else if (visibilityEvent is Event.WentUnder20PercentVisible) {
                    if (visibilityEvent.view == binding.cardParentView) {
                        log(
                            "visibilityEvent",
                            "WentUnder20PercentVisible videoId[$videoId]"
                        )
                        releasePlayer()
                    }
                }
            })
        // Registered after subscribing, so events from the registration are not missed by this
        // card.
        registerEvents(visibilityEventsRegistry, binding.cardParentView, binding.cardParentView)
    }

    private fun subscribeToTapEvents(playerId: String, cardData: CardData<DetailType>) {
        // Tap events carry a player id, and only this card's player is handled.
        observeVideoPlayerTap.filter { it.playerId == playerId }
            .subscribe {
                binding.bindCardDetail(cardData)?.let { componentAction: ComponentAction ->
                    detailRelay.accept(applyStartType(componentAction))
                }
            }
            .addTo(disposables)
    }

    private fun subscribeToVolumeKeyEvents(playerId: String) {
        volumeKeyPressed.subscribe {
            // A volume key unmutes only the card that owns playback and is currently muted.
            if (getFocusManager()?.hasPlayOwnership(playerId) == true && isMuted()) {
                setPlayerMuted(playerId, false)
            }
        }.addTo(disposables)
    }

    private fun subscribeToAutoPlayEvent(playerId: String) {
        // Turning global auto-play off stops playback only when this card holds ownership.
        autoPlaySettingsRepository.observeAutoPlayEnabled().subscribe { autoplayEnabled: Boolean ->
            if ((getFocusManager()?.hasPlayOwnership(playerId) == true) && !autoplayEnabled) {
                getFocusManager()?.stopPlay()
            }
        }.addTo(disposables)
    }


    /**
     * Adds the current mute state to the action's uri
     *
     * @param action - action object from card
     *
     * @return - action with the mute parameter added to its uri
     */
    private fun applyMute(action: ComponentAction): ComponentAction {
        // Reads the mute state at click time. In the thumbnail handler this runs before
        // setPlayerMuted(false), so the uri carries the state from before unmuting.
        return action.copy(
            action.action.copy(
                uri = action.uri.appendQueryParameters(
                    mapOf("inlineVideoMuted" to isMuted().toString())
                )
            )
        )
    }


    /**
     * Adds the video start type to the action's uri
     *
     * @param action - action object from card
     *
     * @return - action with the start type added to its uri
     */
    private fun applyStartType(action: ComponentAction): ComponentAction {
        // For example, a card with autoPlay true but the global setting off gives MANUAL.
        val startType =
            if (autoPlay && autoPlaySettingsRepository.isAutoPlayEnabled()) VideoStartType.AUTOSTART else VideoStartType.MANUAL
        return action.copy(
            action.action.copy(
                uri = VideoUriBuilder.appendStartType(action.uri, startType)
            )
        )
    }

    private fun canAutoPlay() = autoPlay && autoPlaySettingsRepository.isAutoPlayEnabled()

    private fun isMuted(): Boolean {
        return getFocusManager()?.isMuted() == true
    }

    /**
     * Null once the manager has been collected. All callers then skip the call or treat it as
     * false.
     */
    private fun getFocusManager(): VideoPlayerFocusManager? {
        return videoPlayerFocusManagerWeakRef.get()
    }

    /**
     * Clears out inline video views and artifacts
     */
    private fun resetVideo() {
        binding.clearView()
        videoPlayer.removeVideoPlayerFragment()
    }

    /**
     * Removes video views if no current video to be played
     *
     * @param videoId - video id for inline video
     * @param isCurrent - is the video active for the given player id
     */
    private fun resetIfUnplayable(videoId: String?, isCurrent: Boolean) {
        // Resets when there is no video or when it is not the active one for this player.
        if (videoId == null || !isCurrent) {
            resetVideo()
        }
    }

    private fun updatePlayerModel(cardData: CardData<DetailType>) {
        // Overwrites only these three fields and keeps the rest, including anything set elsewhere.
        playerModel = playerModel.copy(
            noAd = cardData.detail().noAd,
            storyId = cardData.detail().storyId,
            byline = cardData.detail().byline
        )
    }

    /**
     * For example, log("unbind") with playerId "p1" writes "[unbind] playerId[p1] " with an empty
     * suffix.
     */
    private fun log(label: String, content: String? = null) {
        Logging.logger()
            .log("[" + label + "] playerId[" + playerId + "] " + (if (content == null) "" else content))
    }

    private fun handleVisibility(event: Event, videoId: String, playerId: String) {
        val eventLabel = when (event) {
            is Event.WentOver50PercentVisible -> "WentOver50PercentVisible"
            else -> "FullVisible"
        }
        log(
            "visibilityEvent",
            "$eventLabel videoId[$videoId], scroll ${event.scrollDirection}"
        )
        // Any direction other than UP counts as forward.
        val reverse = event.scrollDirection == ScrollDirection.UP
        // A 50 percent event while scrolling up is ignored. Scrolling down requests play with
        // isReverse false, and a full-visible event while scrolling up requests play with
        // isReverse true.
        if (event !is Event.WentOver50PercentVisible || !reverse) {
            requestPlay(playerId, videoId, isReverse = reverse)
        }
    }

    private fun setThumbnailClickListener(
        cardData: CardData<DetailType>,
        videoId: String?, playerId: String
    ) {
        binding.thumbnailView.clicks()
            .subscribe {
                log("bind", "thumbnail clicked videoId[$videoId]")
                // Starts inline play only when there is a video that is not already active for
                // this player. Otherwise the click falls through to opening the card detail.
                if (cardData.detail().playInlineOnCardClick && videoId != null) {
                    if (!getFocusManager()?.isActive(
                            playerId,
                            videoId
                        ).orFalse()
                    ) {
                        // The return skips emitting the detail action, so the first tap plays
                        // inline and a later tap on the active video opens the detail.
                        requestPlay(playerId, videoId, VideoStartType.MANUAL, false)
                        setPlayerMuted(playerId, false)
                        return@subscribe
                    }
                }
                binding.bindCardDetail(cardData)?.let { componentAction: ComponentAction ->
                    detailRelay.accept(applyMute(componentAction))
                }
                // Unmutes after the action is emitted, so the action's uri keeps the earlier mute
                // state.
                setPlayerMuted(playerId, false)
            }
            .addTo(disposables)
    }

    private fun setCardClickListener(videoId: String?, cardData: CardData<DetailType>) {
        binding.cardParentView.clicks()
            .subscribe {
                log("bind", "card clicked videoId[$videoId]")
                // No action is emitted when bindCardDetail returns null.
                binding.bindCardDetail(cardData)?.let { componentAction: ComponentAction ->
                    detailRelay.accept(applyMute(componentAction))
                }
            }
            .addTo(disposables)
    }

    private fun setPlayerMuted(playerId: String, muted: Boolean) {
        log("muteVideoPlayer", "mute: $muted")
        getFocusManager()?.setMuted(playerId, muted)
    }

    /**
     * Visibility-driven calls use the AUTOSTART default. The thumbnail passes MANUAL.
     */
    private fun requestPlay(
        playerId: String,
        videoId: String,
        videoStartType: VideoStartType = VideoStartType.AUTOSTART,
        isReverse: Boolean
    ) {
        log("requestPlayContent", "videoId[$videoId]")
        getFocusManager()?.requestPlay(playerId, videoId, playerModel.copy(videoStartType), isReverse) { event ->
            when (event) {
                // A granted request only shows the player fragment. Actual playback waits for that
                // fragment's callback.
                PlayRequestResult.Granted -> onPlayRequestSent(playerId, videoId, videoStartType)
                // Denied or cancelled requests clear the views. Other results are ignored.
                PlayRequestResult.Denied, PlayRequestResult.Cancelled -> resetVideo()
                else -> {}
            }
        }
    }

    private fun onPlayRequestSent(playerId: String, videoId: String, videoStartType: VideoStartType) {
        log("onPlayContentRequestSent", "videoId[$videoId]")
        // Prepares the card views before the fragment is shown in the player container.
        binding.prepareView()
        videoPlayer.showVideoPlayerFragment(
            InlineVideoPlayRequest(
                playerId,
                videoId,
                playerModel.copy(videoStartType, isMuted())
            )
        ) { isPlayable: Boolean ->
            if (getFocusManager()?.hasPlayOwnership(playerId) == true && isPlayable) {
                getFocusManager()?.play(playerId, videoId, playerModel.copy(videoStartType, isMuted()))
            }
            // Re-applies the current mute state after the fragment reports back, whether or not it
            // was playable.
            setPlayerMuted(playerId, isMuted())
        }
    }

    /**
     * Does nothing when no player id is bound.
     */
    private fun releasePlayer() {
        playerId?.let { localPlayerId ->
            resetVideo()
            // Passes the current global auto-play setting as the second argument.
            getFocusManager()?.releasePlay(
                localPlayerId,
                autoPlaySettingsRepository.isAutoPlayEnabled()
            )
        }
    }


    /**
     * Provides actions from the card's own views. bindDetail stamps each one with the start type.
     */
    abstract fun Binding.observeDetail(cardData: CardData<DetailType>): Observable<ComponentAction>
    /**
     * May return null. Taps and clicks then emit nothing.
     */
    abstract fun Binding.bindCardDetail(cardData: CardData<DetailType>): ComponentAction?
    abstract val DetailType.autoPlay: Boolean
    abstract val DetailType.byline: String?
    abstract val Binding.cardParentView: ViewGroup
    abstract val DetailType.mediaAspectRatio: AspectRatio?
    abstract val DetailType.noAd: Boolean
    /**
     * Enables the thumbnail click listener and the inline-play branch inside it.
     */
    abstract val DetailType.playInlineOnCardClick: Boolean
    abstract val DetailType.storyId: String?
    abstract val Binding.thumbnailView: View
    /**
     * Read once during construction to create the player binding.
     */
    abstract val Binding.videoPlayerParentView: ViewGroup
    /**
     * Called only when a play request is granted, before the fragment is shown.
     */
    abstract fun Binding.prepareView()
    /**
     * Called on every reset: when the video is unplayable, on a denied or cancelled request, and
     * on release.
     */
    abstract fun Binding.clearView()
}
