package com.evtetec.media.ui.features.chromecast.composables

import android.view.ContextThemeWrapper

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.viewinterop.AndroidView
import androidx.mediarouter.app.MediaRouteButton as AndroidMediaRouteButton

import com.evtetec.media.ui.features.chromecast.CastButtonTheme
import com.google.android.gms.cast.framework.CastButtonFactory

/**
 * A custom composable function that displays a MediaRouteButton with a given onClick listener.
 *
 * @param onClick The onClick listener to handle the button click event.
 * @param modifier An optional modifier to customize the appearance and behavior of the composable.
 */
@Composable
internal fun MediaRouteButton(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // factory runs only when the view is created, so later recompositions with a new onClick
    // lambda do not rebind the listener.
    AndroidView(
        factory = { context ->
            val wrappedContext = ContextThemeWrapper(context, CastButtonTheme)
            AndroidMediaRouteButton(wrappedContext).apply {
                setOnClickListener(ClickListener(onClick))
                // The button is registered with the Cast framework using the unwrapped context.
                // The themed wrapper only styles the button.
                CastButtonFactory.setUpMediaRouteButton(context, this)
            }
        },
        modifier = modifier
    )
}
