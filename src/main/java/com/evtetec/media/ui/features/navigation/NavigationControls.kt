/*
 * Defines dock and close buttons for the navigation feature that share isControlsForced in their
 * visibility predicates. When controls are forced, the dock button shows while docked and the
 * close button shows while undocked, so at most one of the two appears.
 */
package com.evtetec.media.ui.features.navigation

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * With an explicit show of false, neither button appears, even when the player is paused or has
 * ended.
 */
internal val dockControl: IconButtonPlayerControl = IconButtonPlayerControl(
    NavigationIcon.DOCK,
    NavigationContentDescription.DOCK,
    NavigationFeature,
    { viewState: PlayerViewState -> isControlsForced(viewState) && viewState.navigationState().isDocked }
)

internal val closeControl: IconButtonPlayerControl = IconButtonPlayerControl(
    NavigationIcon.CLOSE,
    NavigationContentDescription.CLOSE,
    NavigationFeature,
    { viewState: PlayerViewState -> isControlsForced(viewState) && !viewState.navigationState().isDocked }
)

// An explicit navigation visibility wins; otherwise the player and error state decide.
internal fun isControlsForced(viewState: PlayerViewState): Boolean =
    viewState.navigationState().show ?: (
            viewState.playerState.isPaused ||
                    viewState.playerState.playbackState.isEnded ||
                    viewState.featureStates["base.errorControl"] != null
    )
