/*
 * Keeps the host activity's window layout matched to the player's fullscreen flag. A lifecycle
 * observer tracks whether the screen is resumed, a derived state reads the fullscreen flag, and an
 * effect keyed on both applies the matching ImmersiveMode layout only while resumed.
 */
package com.evtetec.media.ui.features.controls.experience

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.evtetec.media.ui.buildingblocks.utils.findActivity
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * A [Composable] function that updates the [ImmersiveMode] screen layout behavior, based on the
 * player's immersive mode state.
 * @param playerViewState state of [PlayerViewState]
 */
@Composable
fun ImmersiveModeCompanion(playerViewState: State<PlayerViewState>) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Starts true so the layout is applied on first composition, before any lifecycle event
    // arrives.
    var isResumed by remember { mutableStateOf(true) }
    DisposableEffect(lifecycleOwner) {
        // Every event other than ON_RESUME, such as ON_PAUSE or ON_STOP, sets the flag false.
        val observer = LifecycleEventObserver { _, event ->
            isResumed = event == Lifecycle.Event.ON_RESUME
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }
    // Only a change in isFullscreen, not other view state updates, changes this value and restarts
    // the effect below.
    val isMatchParent by remember { derivedStateOf { playerViewState.value.playback.isFullscreen } }
    val context = LocalContext.current

    // Keyed on both values, so returning to resumed reapplies the current layout.
    LaunchedEffect(isMatchParent, isResumed) {
        if (isResumed) {
            if (isMatchParent) {
                ImmersiveMode.applyMatchParent(
                    context.findActivity()
                )
            } else {
                ImmersiveMode.applyWrapContent(
                    context.findActivity()
                )
            }
        }
    }
}
