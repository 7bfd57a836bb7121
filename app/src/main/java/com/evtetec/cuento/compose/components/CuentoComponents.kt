/*
 * Thin Compose wrappers over Material 3's Text and CircularProgressIndicator; the text wrapper
 * needs its style and colour passed in and falls back to no theme value.
 */
package com.evtetec.cuento.compose.components

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

@Composable
fun CuentoText(text: String, style: TextStyle, color: Color, modifier: Modifier = Modifier) =
    Text(text = text, modifier = modifier, style = style, color = color)

@Composable
fun CuentoCircularProgressIndicator(modifier: Modifier = Modifier) = CircularProgressIndicator(modifier)
