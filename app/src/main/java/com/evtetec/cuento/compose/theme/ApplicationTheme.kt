/*
 * Defines the application theme: nested data classes of colours and padded text styles, a
 * composition local holding the current ApplicationTheme, and CuentoApplicationTheme, which
 * provides one inside a MaterialTheme. Composables read it through CuentoTheme, and
 * CustomThemeConfiguration carries a wrapper that provides a screen's extra values around its
 * content.
 */
package com.evtetec.cuento.compose.theme

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * The app's colours and type, which CuentoTheme hands to its composables.
 */
data class ApplicationTheme(
    val colors: CuentoColors = CuentoColors(),
    val typography: CuentoTypography = CuentoTypography()
)

data class CuentoColors(val primary: PrimaryColors = PrimaryColors())

data class PrimaryColors(
    val background: Color = Color(0xFFFFFFFF),
    val text: Color = Color(0xFF1A1A1A),
    val selectedText: Color = Color(0xFF0B4F9C),
    val icon: Color = Color(0xFF0B4F9C),
    val disabled: Color = Color(0xFF6B6B6B),
    val disabledText: Color = Color(0xFF4A4A4A),
    val disabledIcon: Color = Color(0xFF8A8A8A)
)

data class CuentoTypography(val primary: PrimaryTypography = PrimaryTypography())

data class PrimaryTypography(
    val locationSearchStyle: PaddedTextStyle = PaddedTextStyle(padding = PaddingValues(16.dp)),
    val locationTextStyle: PaddedTextStyle = PaddedTextStyle(TextStyle(fontSize = 18.sp), PaddingValues(start = 16.dp)),
    val locationCurrentTextStyle: PaddedTextStyle = PaddedTextStyle(TextStyle(fontSize = 12.sp), PaddingValues(start = 40.dp)),
    val locationNoLocationFoundTextStyle: PaddedTextStyle = PaddedTextStyle(TextStyle(fontSize = 16.sp), PaddingValues(8.dp)),
    val enableLocationTextStyle: PaddedTextStyle = PaddedTextStyle(TextStyle(fontSize = 16.sp), PaddingValues(start = 16.dp))
)

/**
 * Pairs a text style with the padding to put around the text; both default to empty, so
 * PaddedTextStyle() is default text with no padding, as locationSearchStyle uses with 16 dp added.
 */
data class PaddedTextStyle(val textStyle: TextStyle = TextStyle.Default, val padding: PaddingValues = PaddingValues())

/**
 * Defaults to ApplicationTheme(), so composables still read the default colours and type even with
 * no CuentoApplicationTheme above them.
 */
val LocalApplicationTheme = staticCompositionLocalOf { ApplicationTheme() }

@Composable
fun CuentoApplicationTheme(applicationTheme: ApplicationTheme, content: @Composable () -> Unit) {
    // MaterialTheme goes outside, so Material components such as Text and the progress indicator
    // get Material defaults, while the provider inside sets the app theme for the content.
    MaterialTheme {
        CompositionLocalProvider(LocalApplicationTheme provides applicationTheme, content = content)
    }
}

/**
 * Provides a screen's own theme values around its content.
 */
class CustomThemeConfiguration(val provider: @Composable (@Composable () -> Unit) -> Unit)
