package com.evtetec.prism.ui

import android.view.View
import android.view.ViewGroup
import androidx.annotation.IdRes
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.FragmentManager
import com.evtetec.log.LogProvider
import com.evtetec.media.common.player.PlayerType
import com.evtetec.media.video.VideoPlayerFragment
import com.evtetec.media.video.createVideoPlayerFragment
import com.evtetec.media.video.model.MediaPageViewType
import com.evtetec.media.video.model.VideoPlayerOrigin
import com.evtetec.model.core.AspectRatio

/**
 * Coordinates display and removal of a [VideoPlayerFragment] managed in a [FragmentManager].
 *
 * @param parentView used to build a FragmentContainerView for the VideoPlayerFragment
 * @param fragmentManager used to store and load the VideoPlayerFragment
 */
class InlineVideoPlayerBinding(
    private val parentView: ViewGroup,
    private val fragmentManager: FragmentManager,
    @param:IdRes private val videoPlayerFragmentContainerId: Int = ViewCompat.generateViewId()
) {
    /**
     * Currently active player id.
     */
    private var playerId: String? = null

    private fun attachContainerView(aspectRatio: AspectRatio) {
        FragmentContainerView(parentView.context).apply {
            applyAspectRatio(aspectRatio)
            // Must equal videoPlayerFragmentContainerId, because the fragment transactions and the
            // lookups in bind and showAndPlay all find the container by that id.
            id = videoPlayerFragmentContainerId
            // Keeps the container out of the view hierarchy's saved state, so it is rebuilt by
            // bind rather than restored.
            isSaveEnabled = false
            parentView.addView(this)
        }
    }

    /**
     * Will attempt to find existing VideoPlayerFragment in FragmentManager, before creating a new
     * instance in the container.
     *
     * @param onAttached called with whether a new VideoPlayerFragment was created
     */
    private fun attachVideoPlayerFragment(
        configuration: InlineVideoPlayerConfiguration,
        onAttached: (created: Boolean) -> Unit
    ) {
        if (ViewCompat.S(parentView)) {
            val videoPlayerFragment = fragmentManager.findFragmentByTag(playerId)
            logPlayerMessage("[attachVideoPlayerFragment.onAttached] videoId[${configuration.videoId}], videoPlayerFragment $videoPlayerFragment")
            val created = when {
                videoPlayerFragment == null -> {
                    logPlayerMessage("[attachVideoPlayerFragment.onAttached] create new VideoPlayerFragment")
                    val transaction = fragmentManager.beginTransaction()
                    transaction.r(
                        videoPlayerFragmentContainerId,
                        configuration.buildVideoPlayer(),
                        playerId
                    )
                    // Committed now, so the next lookup by tag finds this fragment.
                    transaction.commitNow()

                    true
                }
                else -> false
            }

            // created is false only when a fragment already holds the playerId tag.
            onAttached(created)
        } else {
            // Wait until parentView is attached before adding a VideoPlayerFragment
            parentView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(view: View) {
                    // Unregisters before doing any work, so one call adds the fragment at most
                    // once even if the view is attached again later.
                    parentView.removeOnAttachStateChangeListener(this)

                    // The lookup repeats here because another call may have added the fragment
                    // while waiting; playerId is read now, so a bind in between changes the tag
                    // used.
                    val videoPlayerFragment = fragmentManager.findFragmentByTag(playerId)
                    logPlayerMessage("[attachVideoPlayerFragment.onAttached] videoId[${configuration.videoId}], videoPlayerFragment $videoPlayerFragment")
                    val created = when {
                        videoPlayerFragment == null -> {
                            logPlayerMessage("[attachVideoPlayerFragment.onAttached] create new VideoPlayerFragment")
                            val transaction = fragmentManager.beginTransaction()
                            transaction.r(
                                videoPlayerFragmentContainerId,
                                configuration.buildVideoPlayer(),
                                playerId
                            )
                            transaction.commitNow()

                            true
                        }
                        else -> false
                    }

                    onAttached(created)
                }

                override fun onViewDetachedFromWindow(view: View) {}
            })
        }
    }

    /**
     * Every player built here uses the EMBED origin and CARD view type; a null mediaId is passed
     * as an empty string.
     */
    private fun InlineVideoPlayerConfiguration.buildVideoPlayer(): VideoPlayerFragment {
        return createVideoPlayerFragment(
            videoId = videoId,
            contextId = contextId,
            videoPlayerOrigin = VideoPlayerOrigin.EMBED,
            mediaPageViewType = MediaPageViewType.CARD,
            playerType = PlayerType.VIDEO.name,
            autoplay = videoPlayerConfiguration.autoplay,
            analyticsData = videoPlayerConfiguration.toAnalyticsData(),
            videoStartType = videoPlayerConfiguration.videoStartType,
            mediaId = videoPlayerConfiguration.mediaId.orEmpty(),
            langPref = videoPlayerConfiguration.langPref
        )
    }

    /**
     * The prefix uses the current playerId, so messages logged before bind assigns it carry the
     * previous id or null.
     */
    private fun logPlayerMessage(message: String) {
        LogProvider.logger().log("playerId[$playerId] $message")
    }

    /**
     * Removes [Fragment.getView] from its current parent, if it has one.
     */
    private fun detachFragmentView(fragment: Fragment) {
        (fragment.view?.parent as? ViewGroup)?.let { parent ->
            logPlayerMessage("Fragment.removeViewFromParent")
            parent.removeView(fragment.view)
        }
    }

    fun bind(playerId: String, aspectRatio: AspectRatio) {
        logPlayerMessage("[bind] playerId $playerId aspectRatio $aspectRatio")
        // Set before the container lookup so later calls use this tag; the log line above still
        // shows the previous id in its prefix.
        this.playerId = playerId
        // Reuses an existing container and only updates its aspect ratio, so repeated binds never
        // add a second view with the same id.
        when (val containerView = parentView.findViewById<FragmentContainerView>(videoPlayerFragmentContainerId)) {
            null -> {
                attachContainerView(aspectRatio)
            }
            else -> containerView.applyAspectRatio(aspectRatio)
        }
    }

    /**
     * Will remove existing Fragment using the active [playerId].
     */
    fun removeVideoPlayerFragment() {
        // Does nothing when no fragment holds the playerId tag.
        val videoPlayerFragment = fragmentManager.findFragmentByTag(playerId)
        logPlayerMessage("[removeVideoPlayerFragment] found fragment $videoPlayerFragment")
        if (videoPlayerFragment != null) {
            logPlayerMessage("[removeVideoPlayerFragment] removed")
            val transaction = fragmentManager.beginTransaction()
            transaction.p(videoPlayerFragment)
            transaction.k()
        }
    }

    /**
     * Will show a VideoPlayerFragment for the specified [videoPlayerConfiguration], reusing an
     * existing one where found.  Expects [bind] to have set up the FragmentContainerView.
     */
    fun showAndPlay(
        videoPlayerConfiguration: InlineVideoPlayerConfiguration,
        onBecameVisible: (created: Boolean) -> Unit
    ) {
        // With no existing fragment, attachVideoPlayerFragment may wait for parentView to be
        // attached, so onBecameVisible can run later rather than during this call.
        val videoPlayerFragment = fragmentManager.findFragmentByTag(playerId)
        logPlayerMessage("[showVideoPlayerFragment] videoId[${videoPlayerConfiguration.videoId}], videoPlayerFragment found[${videoPlayerFragment != null}]")
        when (videoPlayerFragment) {
            null -> {
                attachVideoPlayerFragment(videoPlayerConfiguration) { created ->
                    onBecameVisible(created)
                }
            }
            else -> {
                // Check to see if VideoPlayerFragment should be (re)added to parentView
                val fragmentContainerView = parentView.findViewById<FragmentContainerView>(videoPlayerFragmentContainerId)
                when (videoPlayerFragment.view?.parent) {
                    fragmentContainerView, null -> {
                        // VideoPlayerFragment is already attached to fragmentContainerView, or has no
                        // view yet and the FragmentManager puts it into its container when it creates it
                        onBecameVisible(false)
                    }
                    else -> {
                        // VideoPlayerFragment exists but its view is elsewhere; move it into this container
                        detachFragmentView(videoPlayerFragment)

                        fragmentContainerView.addView(
                            videoPlayerFragment.view,
                            ViewGroup.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.MATCH_PARENT
                            )
                        )
                        // Reports true although no fragment was created, because the existing view
                        // was moved into this container.
                        onBecameVisible(true)
                    }
                }
            }
        }
    }
}
