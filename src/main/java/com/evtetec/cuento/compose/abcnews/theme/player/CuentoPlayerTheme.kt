/*
 * Provides the player color scheme, shapes and style, plus the viewport type, to the given content
 * through composition locals. The color scheme and shapes are copied from the configuration once
 * and then refreshed from the current configuration on each composition. The style is chosen from
 * the viewport type, which is read from the activity's window size class.
 */
package com.evtetec.cuento.compose.abcnews.theme.player

import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.material3.windowsizeclass.d
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.evtetec.cuento.compose.helper.findActivity
import com.evtetec.cuento.compose.theme.LocalViewportType
import com.evtetec.cuento.compose.theme.defaults.ThemeDefaults

/**
 * Each of these three locals falls back to its default value when no theme provider sits above the
 * reader.
 */
val LocalPlayerColorScheme = staticCompositionLocalOf { PlayerColorSchemeDefaults.colorScheme }
val LocalPlayerStyle = staticCompositionLocalOf<PlayerStyle> { DefaultPlayerStyle(ThemeDefaults()) }
val LocalPlayerShapes = staticCompositionLocalOf { PlayerShapesDefaults.shapes }

// The alternate style is used only for the matching viewport type.
private fun resolveStyle(
    viewportType: d,
    themeConfiguration: PlayerThemeConfiguration
): PlayerStyle =
    when {
        viewportType == d.c -> themeConfiguration.alternateStyle
        else -> themeConfiguration.defaultStyle
    }

@OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
@Composable
fun CuentoPlayerTheme(
    themeConfiguration: PlayerThemeConfiguration = PlayerThemeConfiguration(),
    content: @Composable () -> Unit
) {

    // Remembered copies are kept and refreshed from the current configuration.
    val colorScheme = themeConfiguration.colorScheme
    // The copy is created only on the first composition, so every later composition provides this
    // same instance.
    val mutableTempState = remember { colorScheme.copy() }
    // This refresh runs on every recomposition, so any change in the configuration's color scheme
    // reaches the remembered copy.
    mutableTempState.updatePlayerColorSchemeFrom(colorScheme)
    val shapes = themeConfiguration.shapes
    val mutableTempShapes = remember { shapes.copy() }
    mutableTempShapes.updatePlayerShapesFrom(shapes)

    // Read on every composition, so the resolved style and the provided viewport type both follow
    // the current window size.
    val viewportType = calculateWindowSizeClass(LocalContext.current.findActivity()).a
    // Because the key is the viewport type, a change in viewport type replaces this state with a
    // new one that holds the new value.
    val mutableSize = remember(viewportType) { mutableStateOf(viewportType) }

    // The style is resolved again each time this runs, so a change in viewport type can switch
    // between the default and alternate style.
    CompositionLocalProvider(
        LocalPlayerColorScheme provides mutableTempState,
        LocalPlayerShapes provides mutableTempShapes,
        LocalPlayerStyle provides resolveStyle(viewportType, themeConfiguration),
        LocalViewportType provides mutableSize.value
    ) {
        content()
    }
}
