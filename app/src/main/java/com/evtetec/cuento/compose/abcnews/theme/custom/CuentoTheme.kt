/*
 * Composable accessors that read the colours and typography from LocalApplicationTheme at the call
 * site; with no CuentoApplicationTheme above, they return the values of a default
 * ApplicationTheme().
 */
package com.evtetec.cuento.compose.abcnews.theme.custom

import androidx.compose.runtime.Composable
import com.evtetec.cuento.compose.theme.CuentoColors
import com.evtetec.cuento.compose.theme.CuentoTypography
import com.evtetec.cuento.compose.theme.LocalApplicationTheme

/**
 * The colours and type of the enclosing CuentoApplicationTheme.
 */
object CuentoTheme {
    val colors: CuentoColors
        @Composable get() = LocalApplicationTheme.current.colors

    val typography: CuentoTypography
        @Composable get() = LocalApplicationTheme.current.typography
}
