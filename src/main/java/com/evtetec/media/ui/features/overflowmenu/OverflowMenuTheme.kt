/*
 * Wraps content in a Material 3 theme for the overflow menu, picking the dark or light colors from
 * the system setting unless the caller overrides it. Typography always comes from
 * playerTypography, and shapes default to a large shape with only the top corners rounded.
 */
package com.evtetec.media.ui.features.overflowmenu

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Shapes
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.buildingblocks.theme.playerTypography

val defaultLightColors = lightColorScheme(
    onPrimary = Color(0xFF000000),
    surface = Color(0xFFFFFFFF),
    onSurface = Color(0xFF6C6E6F)
)

val defaultDarkColors = darkColorScheme(
    onPrimary = Color(0xFFFFFFFF),
    surface = Color(0xFF1D1E1F),
    onSurface = Color(0xFF48494A)
)

/**
 * Rounds only the top corners by 8dp and leaves the bottom corners square.
 */
private val cornerShape = RoundedCornerShape(
    topStart = 8.0.dp,
    topEnd = 8.0.dp,
    bottomEnd = 0.dp,
    bottomStart = 0.dp
)

private val defaultShapes = Shapes(large = cornerShape)

@Composable
fun OverflowMenuTheme(
    useDarkTheme: Boolean = isSystemInDarkTheme(),
    lightColors: ColorScheme = defaultLightColors,
    darkColors: ColorScheme = defaultDarkColors,
    shapes: Shapes = defaultShapes,
    content: @Composable () -> Unit
) {
    // Colors or shapes passed by a caller replace the defaults as whole objects, and useDarkTheme
    // alone chooses between the two color schemes.
    MaterialTheme(
        colorScheme = if (useDarkTheme) darkColors else lightColors,
        typography = playerTypography,
        shapes = shapes,
        content = content
    )
}
