/*
 * Defines the skip-next and skip-previous controls as shared button instances driven by the
 * playlist sub-state. Each is shown only while its neighbouring item exists and shouldShowPlaylist
 * passes: status is playing, paused, buffering, seeking or ended, playback is available, and the
 * queue is not finished. Clicking emits an action carrying that item's string. Both leave
 * isEnabled at its default of true.
 */
package com.evtetec.media.ui.features.controls.playlist.composables

import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.features.controls.playlist.NextPlaylistItem
import com.evtetec.media.ui.features.controls.playlist.PreviousPlaylistItem
import com.evtetec.media.ui.features.controls.playlist.PlaylistDescriptions
import com.evtetec.media.ui.features.controls.playlist.PlaylistDimensions
import com.evtetec.media.ui.features.controls.playlist.PlaylistIcons
import com.evtetec.media.ui.features.controls.playlist.playlistState

/**
 * The event and shouldShow lambdas read the same nextItem, so a shown button always yields a
 * NextPlaylistItem. When nextItem is null, the event returns null and no action is sent.
 */
val SkipNextControl =
    PlaylistButtonPlayerControl(
        icon = PlaylistIcons.skipNext,
        description = PlaylistDescriptions.skipNext,
        event = { state ->
            state.playlistState().nextItem?.let { NextPlaylistItem(it) }
        },
        shouldShow = { state -> state.playlistState().nextItem != null && shouldShowPlaylist(state) },
        padding = PlaylistDimensions.padding,
    )

/**
 * Mirrors SkipNextControl for previousItem and produces PreviousPlaylistItem.
 */
val SkipPreviousControl =
    PlaylistButtonPlayerControl(
        icon = PlaylistIcons.skipPrevious,
        description = PlaylistDescriptions.skipPrevious,
        event = { state ->
            state.playlistState().previousItem?.let { PreviousPlaylistItem(it) }
        },
        shouldShow = { state -> state.playlistState().previousItem != null && shouldShowPlaylist(state) },
        padding = PlaylistDimensions.padding,
    )

// Check if the playlist should be shown.
private val shouldShowPlaylist: (PlayerViewState) -> Boolean = {
    with(it.playbackState) {
        (
            status == PlaybackStatus.PLAYING ||
                status == PlaybackStatus.PAUSED ||
                status == PlaybackStatus.BUFFERING ||
                status == PlaybackStatus.SEEKING ||
                status == PlaybackStatus.ENDED
        ) && isAvailable && !queue.isFinished
    }
}
