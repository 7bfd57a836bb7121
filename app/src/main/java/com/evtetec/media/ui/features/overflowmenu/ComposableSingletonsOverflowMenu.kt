package com.evtetec.media.ui.features.overflowmenu

import androidx.compose.runtime.Composable

/**
 * Shared no-op content. Because this is a var, reassigning it changes it for every reader.
 */
internal object ComposableSingletonsOverflowMenu {

    // Composable content that renders nothing
    var emptyContent: @Composable () -> Unit = {}
}
