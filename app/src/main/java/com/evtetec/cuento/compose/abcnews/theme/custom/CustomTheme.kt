/*
 * Defines the screen-specific theme values as nested data classes with defaults: top bar colours,
 * weather search colours and the search field's shape. The values travel in a composition local
 * that CustomTheme reads back through composable getters. CustomTheme.configuration wraps content
 * in a provider of a new CustomThemeValues(), so everything inside sees those defaults. Reading
 * without that provider does not fail, because the local's factory returns the same defaults.
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.dp
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration

data class CustomThemeValues(
    val topBar: TopBarColors = TopBarColors(),
    val colors: CustomColors = CustomColors(),
    val shapes: CustomShapes = CustomShapes()
)

data class TopBarColors(
    val background: Color = Color(0xFF0B4F9C),
    val icon: Color = Color(0xFFFFFFFF),
    val title: Color = Color(0xFFFFFFFF)
)

data class CustomColors(val weather: WeatherColors = WeatherColors())

data class WeatherColors(val search: WeatherSearchColors = WeatherSearchColors())

data class WeatherSearchColors(
    val textColor: Color = Color(0xFF1A1A1A),
    val placeholderColor: Color = Color(0xFF6B6B6B),
    val cursorColor: Color = Color(0xFF0B4F9C),
    val borderColor: Color = Color(0xFF8A8A8A),
    val iconTint: Color = Color(0xFF4A4A4A)
)

data class CustomShapes(val weather: WeatherShapes = WeatherShapes())

data class WeatherShapes(val search: WeatherSearchShapes = WeatherSearchShapes())

data class WeatherSearchShapes(val textField: Shape = RoundedCornerShape(8.dp))

/**
 * A static composition local, so a change of the provided value recomposes everything below the
 * provider rather than only the readers; the factory default means reading it with no provider
 * never fails.
 */
private val LocalCustomTheme = staticCompositionLocalOf { CustomThemeValues() }

/**
 * The app's own theme values, provided by [configuration].
 */
object CustomTheme {
    val current: CustomThemeValues
        @Composable get() = LocalCustomTheme.current

    val colors: CustomColors
        @Composable get() = current.colors

    val shapes: CustomShapes
        @Composable get() = current.shapes

    val configuration = CustomThemeConfiguration { content ->
        CompositionLocalProvider(LocalCustomTheme provides CustomThemeValues(), content = content)
    }
}
