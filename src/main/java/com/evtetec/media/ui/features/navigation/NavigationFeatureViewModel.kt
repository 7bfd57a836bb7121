/*
 * Collects visibility requests for the navigation bar, one per key, and turns them into a single
 * nullable show flag in the parent view state. It also sets the docked flag. Visibility actions
 * and playback-status changes both go through updateVisibility. That method stores or removes a
 * request in a shared map and writes the resulting flag only when it differs from the parent's.
 * attach publishes the initial navigation state as a feature state.
 */
package com.evtetec.media.ui.features.navigation

import com.evtetec.media.player.Player
import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.ui.buildingblocks.actions.PlayerAction
import com.evtetec.media.ui.buildingblocks.viewmodel.BaseFeatureViewModel
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.buildingblocks.viewstate.FeatureStateModifier
import com.evtetec.media.ui.features.core.visibility.VisibilityAction
import com.evtetec.media.ui.features.core.visibility.VisibilityState
import io.reactivex.rxkotlin.plusAssign

/**
 * Navigation bar of the player. [NavigationAction] is used to dock or undock the player. [PlaybackStatus] determines
 * if controls should be visible.
 */
class NavigationFeatureViewModel(
    initialState: NavigationState = NavigationState(),
) : BaseFeatureViewModel() {
    private val state = initialState

    /**
     * When the initial state shows, the map starts with FORCE_SHOW under the playback-status key,
     * so a later non-terminal status can clear it by removing that key.
     */
    private val visibilities: MutableMap<String, VisibilityState> =
        if (initialState.show == true) mutableMapOf("feature key playback status" to VisibilityState.FORCE_SHOW)
        else mutableMapOf()

    private fun updateVisibility(key: String, visibility: VisibilityState?) {
        // A null visibility removes that key's request. For example, FORCE_SHOW from playback plus
        // FORCE_HIDE from another key yields false, and removing the hide then yields true.
        if (visibility == null) visibilities.remove(key) else visibilities[key] = visibility

        // A forced hide wins over a forced show; with neither, visibility is left undecided.
        val show: Boolean? = when {
            visibilities.values.any { it == VisibilityState.FORCE_HIDE } -> false
            visibilities.values.any { it == VisibilityState.FORCE_SHOW } -> true
            else -> null
        }

        // Comparing first skips the view-state modification when the flag is unchanged.
        if (show != parent.viewState.navigationState().show) {
            parent.modifyViewState(NavigationVisibilityViewStateModifier(show))
        }
    }

    override fun handleAction(event: PlayerAction) {
        super.handleAction(event)
        when (event) {
            is NavigationAction -> {
                parent.modifyViewState(IsDockedViewStateModifier(event.isDocked))
            }
            is VisibilityAction -> {
                updateVisibility(event.key, event.state)
            }
        }
    }

    override fun attach(parent: EventfulViewModel) {
        super.attach(parent)
        parent.modifyViewState(
            FeatureStateModifier("base.navigationControl", state)
        )
    }

    override fun Player.setupPlayerObservers() {
        // startWith replays the current status so visibility is decided at once. Buffering, ready
        // and seeking are dropped, so they neither force nor clear the request.
        val noBufferEvents = playbackStatusChanges
            .startWith(playbackStatus)
            .filter { it != PlaybackStatus.BUFFERING && it != PlaybackStatus.READY && it != PlaybackStatus.SEEKING }
        disposables += observe(noBufferEvents) { event ->
            when (event) {
                PlaybackStatus.ENDED, PlaybackStatus.UNKNOWN, PlaybackStatus.FAILED -> {
                    updateVisibility("feature key playback status", VisibilityState.FORCE_SHOW)
                }
                else -> {
                    updateVisibility("feature key playback status", null)
                }
            }
        }
    }
}
