/*
 * Supplies the video-card specifics that the generic InlineVideoCardBinder needs. It says which
 * views in VideoCardBinding hold the thumbnail, player and play icon, and which VideoDetail fields
 * give aspect ratio, story id, byline and autoplay. bindDetail fills thumbnail, duration, title
 * and subtitle from the card's media item and returns root clicks mapped to a playback action.
 * createVideoAction builds that action from the video link. It adds a playlist parameter when
 * present, then passes the result through VideoUriBuilder.
 */
package com.evtetec.prism.ui

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.evtetec.extensions.appendListParam
import com.evtetec.extensions.hide
import com.evtetec.extensions.setExpandableText
import com.evtetec.extensions.setTextOrGone
import com.evtetec.extensions.show
import com.evtetec.media.common.relay.VideoPlayerEvent
import com.evtetec.media.common.utils.VideoUriBuilder
import com.evtetec.media.common.video.AutoPlaySettings
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.model.abcnews.VideoDetail
import com.evtetec.model.core.AspectRatio
import com.evtetec.model.core.ContentSource
import com.evtetec.model.media.MediaItem
import com.evtetec.mvi.relay.VolumeKeyEvent
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.ComponentAction
import com.evtetec.prism.cards.ui.helper.loadThumbnail
import com.dtci.prism.abcnews.databinding.VideoCardBinding
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.Observable
import java.lang.ref.WeakReference

/**
 * The binding is created once from the given view, and the focus manager is passed up only through
 * a WeakReference, so this binder holds no strong reference to it.
 */
class AbcVideoComponentBinder(
    view: View,
    visibilityEventsRegistry: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
    videoPlayerFocusManager: VideoPlayerFocusManager,
    volumeKeyPressedRelay: Observable<VolumeKeyEvent>,
    videoPlayerTap: Observable<VideoPlayerEvent.Tap>,
    autoPlaySettingsRepository: AutoPlaySettings,
    fragmentManager: FragmentManager
) : InlineVideoCardBinder<VideoDetail, VideoCardBinding>(
    fragmentManager,
    visibilityEventsRegistry,
    WeakReference(videoPlayerFocusManager),
    volumeKeyPressedRelay,
    videoPlayerTap,
    autoPlaySettingsRepository,
    VideoCardBinding.bind(view)
) {

    /**
     * Order matters: the playlist parameter is appended to the parsed link before VideoUriBuilder
     * adds storyId and byline; e.g. a detail with playlistId "p1" gets the pair ("playlist", "p1")
     * first, while a null playlistId skips that step.
     */
    private fun createPlaybackAction(
        link: String,
        videoDetail: VideoDetail,
        cardData: CardData<VideoDetail>
    ): ComponentAction {
        var uri = Uri.parse(link)
        val playlistId = videoDetail.playlistId
        if (playlistId != null) {
            uri = uri.appendListParam(listOf("playlist", playlistId))
        }
        uri = VideoUriBuilder.build(uri = uri, storyId = videoDetail.storyId, byline = videoDetail.byline)

        return ComponentAction(
            uri = uri,
            cardData = cardData
        )
    }

    override fun VideoDetail.mediaAspectRatio(): AspectRatio? {
        return aspectRatio
    }

    override fun VideoDetail.noAd(): Boolean {
        return false
    }

    /**
     * Constant for every card; the flag does not depend on the detail.
     */
    override fun VideoDetail.playInlineOnCardClick(): Boolean {
        return true
    }

    override fun VideoDetail.storyId(): String {
        return storyId
    }

    /**
     * The thumbnail view is handed to the parent binder, and loadThumbnail in bindDetail fills it.
     */
    override fun VideoCardBinding.thumbnailView(): View {
        return thumbnail
    }

    override fun VideoCardBinding.videoPlayerParentView(): ViewGroup {
        return container
    }

    override fun VideoCardBinding.hidePlayIcon() {
        playIcon.hide()
    }

    override fun VideoCardBinding.showPlayIcon() {
        playIcon.show()
    }

    override fun VideoCardBinding.bindDetail(
        cardData: CardData<VideoDetail>
    ): Observable<ComponentAction> {

        // A media item is found only when the source is a VideoSourceItem whose mediaSource is a
        // MediaItem; otherwise it is null and the image URL, duration and subtitle all become
        // null.
        val mediaItem = cardData.detail.source
            ?.let { it as? ContentSource.VideoSourceItem }
            ?.mediaSource
            ?.let { it as? MediaItem }

        val imageUrl = mediaItem?.image?.url

        // Falls back to AspectRatio.Default when the detail carries no aspect ratio.
        thumbnail.loadThumbnail(url = imageUrl, cardData.detail.aspectRatio ?: AspectRatio.Default)

        duration.setTextOrGone(
            text = mediaItem?.duration
        )

        // The detail's own title wins; the media item's title is used only when the detail title
        // is null.
        title.setExpandableText(
            text = cardData.detail.title
                ?: mediaItem?.title
        )

        subtitle.setTextOrGone(
            text = mediaItem?.subtitle
        )

        // A null action means there is no video link, so root clicks are not observed and the card
        // emits nothing on tap.
        val componentAction = createVideoAction(cardData)

        return componentAction?.let { root.clicks().map { componentAction } }
            ?: Observable.empty()
    }

    override fun VideoCardBinding.createVideoAction(
        cardData: CardData<VideoDetail>
    ): ComponentAction? {
        // A missing link or a null videoLink both yield a null action.
        val url = cardData.detail.videoLink?.url
        return if (url != null) {
            createPlaybackAction(link = url, cardData.detail, cardData)
        } else {
            null
        }
    }

    override fun VideoDetail.autoPlay(): Boolean {
        return autoPlay
    }

    override fun VideoDetail.byline(): String? {
        return byline
    }

    /**
     * Returns the same container used as the player's parent view.
     */
    override fun VideoCardBinding.cardParentView(): ViewGroup {
        return container
    }
}
