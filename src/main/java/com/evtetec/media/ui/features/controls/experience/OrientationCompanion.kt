/*
 * Links device rotation to fullscreen. Turning to landscape enters fullscreen unless the activity
 * has requested portrait, and it first remembers whether the layout was already fullscreen.
 * Turning back to portrait exits fullscreen only if it was not fullscreen before the turn. The
 * helper composable watches the layout's isMatchParent. If fullscreen is left while in landscape,
 * it forces portrait and enables an OrientationResetListener whose callback restores the earlier
 * requested orientation. Disposing the effect disables that listener.
 */
package com.evtetec.media.ui.features.controls.experience

import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.view.OrientationEventListener
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.evtetec.media.ui.buildingblocks.utils.getActivity
import com.evtetec.media.ui.buildingblocks.viewmodel.EventfulViewModel
import kotlinx.coroutines.flow.map

@Composable
fun OrientationCompanion(viewModel: EventfulViewModel) {
    val localConfig = LocalConfiguration.current
    val context = LocalContext.current

    // For example, if the layout was fullscreen in portrait, this becomes true on turning to
    // landscape, and the later turn to portrait leaves fullscreen in place.
    var wasFullscreen by remember { mutableStateOf(false) }

    // Runs on first composition and again whenever the orientation value changes.
    LaunchedEffect(localConfig.orientation) {
        // The portrait check stops landscape from re-entering fullscreen while the helper below
        // holds portrait after fullscreen was left.
        if (localConfig.orientation == Configuration.ORIENTATION_LANDSCAPE &&
            context.getActivity().requestedOrientation != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        ) {
            wasFullscreen = viewModel.state.layout.isMatchParent
            viewModel.dispatch(EnterFullscreenEvent)
        } else if (localConfig.orientation == Configuration.ORIENTATION_PORTRAIT && !wasFullscreen) {
            viewModel.dispatch(ExitFullscreenEvent)
        }
    }

    HandleLeavingFullScreenInLandscape(localConfig, viewModel)
}

@Composable
private fun HandleLeavingFullScreenInLandscape(localConfig: Configuration, viewModel: EventfulViewModel) {
    val context = LocalContext.current
    // Remembering the mapped flow keeps one flow across recompositions, and the current state
    // gives the starting value.
    val isMatchParent by remember {
        viewModel.stateFlow.map { it.layout.isMatchParent }
    }.collectAsState(viewModel.state.layout.isMatchParent)

    // Each change of isMatchParent disposes the previous listener and checks the condition again.
    DisposableEffect(isMatchParent) {
        var orientationEventListener: OrientationEventListener? = null
        // Leaving fullscreen in landscape forces portrait until the listener restores the previous orientation
        if (localConfig.orientation == Configuration.ORIENTATION_LANDSCAPE && !isMatchParent) {
            val activity = context.getActivity()
            // Saved before overwriting so the reset callback can put it back.
            val previousRequestedOrientation = activity.requestedOrientation
            activity.requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT

            val listener = OrientationResetListener(activity) {
                activity.requestedOrientation = previousRequestedOrientation
                // Clearing the reference means onDispose will not disable a listener that has
                // already reset the orientation.
                orientationEventListener = null
            }
            listener.enable()
            orientationEventListener = listener
        }
        onDispose {
            // Disabling here keeps the listener from outliving the effect when isMatchParent
            // changes or the composable leaves composition.
            orientationEventListener?.disable()
            orientationEventListener = null
        }
    }
}
