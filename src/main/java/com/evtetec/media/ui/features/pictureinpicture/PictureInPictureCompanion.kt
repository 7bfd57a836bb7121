/*
 * Ties a player screen to picture-in-picture mode. While in PiP, the composable hides the player
 * controls, registers a receiver that forwards PiP actions to the view model, and keeps the PiP
 * window's play/pause action in step with playback. Outside PiP it waits for an enter-PiP action
 * and calls the callback. Each change of the flag disposes the previous run first.
 */
package com.evtetec.media.ui.features.pictureinpicture

import android.app.Activity
import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.extensions.PipParamsFactory
import com.evtetec.media.player.common.event.PlaybackStatus
import com.evtetec.media.ui.buildingblocks.utils.ContextUtils
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import com.evtetec.media.ui.features.core.visibility.VisibilityRequest
import com.evtetec.media.ui.features.core.visibility.VisibilityState
import com.evtetec.media.ui.features.pictureinpicture.extensions.setPictureInPictureParams
import com.evtetec.media.ui.features.pictureinpicture.receiver.PictureInPictureAction
import com.evtetec.media.ui.features.pictureinpicture.receiver.PictureInPictureReceiver
import com.evtetec.media.ui.features.pictureinpicture.receiver.PipReceiverHelper
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Composable
internal fun PictureInPictureCompanion(
    isPiP: Boolean,
    playerViewModel: EventfulViewModel,
    tracker: AnalyticsAdapter,
    onEnterPip: () -> Unit,
) {
    // Kept in remembered state so that onDispose can still reach the receiver registered during a
    // PiP run.
    val currentReceiver = remember { mutableStateOf(PipReceiverState(null)) }
    val scope = rememberCoroutineScope()
    val context = LocalContext.current

    DisposableEffect(key1 = isPiP) {
        val activity = ContextUtils.findActivity(context)
        // The request always uses the "PiP" key: in PiP it forces the controls hidden, and
        // otherwise it sends a null state.
        playerViewModel.requestVisibility(
            VisibilityRequest(
                "PiP",
                if (isPiP) VisibilityState.FORCE_HIDE else null,
            ),
        )
        val job = if (isPiP) {
            val receiver = currentReceiver.value.receiver
            // A receiver is registered only when none is already held.
            if (receiver == null) {
                // The receiver passes each action it gets to the view model's handle method.
                val newReceiver = PictureInPictureReceiver(playerViewModel::handle)
                PipReceiverHelper.register(newReceiver, activity)
                currentReceiver.value = PipReceiverState(receiver = newReceiver)
            }
            scope.launch {
                // Every emitted playback status refreshes the PiP button. For example, PLAYING
                // shows PAUSE.
                playerViewModel.state.map { it.playback().status() }.collect {
                    updatePictureInPictureActions(activity, it)
                }
            }
        } else {
            scope.launch {
                playerViewModel.actions.filterIsInstance<EnterPipAction>().collect {
                    onEnterPip()
                }
            }
        }
        // Reports the mode on every run of the effect, including the first composition.
        tracker.track(isPiP)
        onDispose {
            // The collector of this run stops, so the next run starts the only one.
            job.cancel()
            currentReceiver.value.receiver?.let { activity.unregisterReceiver(it) }
            currentReceiver.value = PipReceiverState(receiver = null)
        }
    }
}

/**
 * Maps each status to the opposite control: PLAYING gives PAUSE, and PAUSED gives PLAY. Any other
 * status returns early and leaves the current params unchanged.
 */
private fun updatePictureInPictureActions(activity: Activity, status: PlaybackStatus) {
    val pipAction = when (status) {
        PlaybackStatus.PLAYING -> PictureInPictureAction.PAUSE
        PlaybackStatus.PAUSED -> PictureInPictureAction.PLAY
        else -> return
    }
    // Below API 26 no PiP params are set.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
        val actions = listOf(PipReceiverHelper.createAction(pipAction, activity))
        activity.setPictureInPictureParams {
            PipParamsFactory.builder().setActions(actions).build()
        }
    }
}
