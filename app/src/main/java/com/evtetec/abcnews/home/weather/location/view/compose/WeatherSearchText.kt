/*
 * Renders a single-line outlined search field for weather locations that keeps its own typed text
 * and reports each edit to the caller. WeatherSearchText holds the text in remembered state,
 * stores each new value, then passes it to onTextChanged. The placeholder, leading icon and colors
 * come from private composables that read CustomTheme's weather search values, and test tags on
 * each part let UI tests find them.
 */
package com.evtetec.abcnews.home.weather.location.view.compose

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.platform.testTag
import com.evtetec.abcnews.core.R
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme

@Composable
fun WeatherSearchText(modifier: Modifier = Modifier, onTextChanged: (String) -> Unit) {
    // Starts empty so the placeholder shows first; remember keeps the text across recompositions,
    // but not when the composable leaves composition.
    val typedText = remember { mutableStateOf("") }
    // Reading the state during composition subscribes this function, so each write below
    // recomposes the field with the new text.
    val inputText = typedText.readTypedText()
    val styledModifier = modifier.fillMaxWidth().wrapContentHeight().testTag("weatherSearchText")
    // The edit is stored before the callback runs, so the field shows it whatever the caller does,
    // and the caller gets the string just stored.
    OutlinedTextField(
            value = inputText,
            onValueChange = { newText ->
                typedText.writeTypedText(newText)
                onTextChanged(typedText.readTypedText())
            },
            modifier = styledModifier,
            shape = CustomTheme.shapes.weather.search.textField,
            placeholder = { WeatherSearchTextPlaceHolder() },
            leadingIcon = { WeatherSearchTextLeadingIcon() },
            singleLine = true,
            colors = weatherSearchTextColors()
    )
}

private fun MutableState<String>.readTypedText(): String {
    return value
}

private fun MutableState<String>.writeTypedText(text: String) {
    value = text
}

@Composable
private fun weatherSearchTextColors(): TextFieldColors {
    // Focused and unfocused states share text and border colors, so focus changes neither.
    return OutlinedTextFieldDefaults.colors(
            focusedTextColor = CustomTheme.colors.weather.search.textColor,
            unfocusedTextColor = CustomTheme.colors.weather.search.textColor,
            cursorColor = CustomTheme.colors.weather.search.cursorColor,
            focusedBorderColor = CustomTheme.colors.weather.search.borderColor,
            unfocusedBorderColor = CustomTheme.colors.weather.search.borderColor
    )
}

@Composable
private fun WeatherSearchTextLeadingIcon() {
    // A null content description makes accessibility services skip this decorative icon.
    Icon(
            painter = painterResource(R.drawable.ic_search),
            contentDescription = null,
            modifier = Modifier.testTag("weatherSearchLeadingIcon"),
            tint = CustomTheme.colors.weather.search.iconTint
    )
}

@Composable
private fun WeatherSearchTextPlaceHolder() {
    Text(text = stringResource(R.string.weather_search_placeholder), modifier = Modifier.testTag("weatherSearchPlaceholder"), color = CustomTheme.colors.weather.search.placeholderColor)
}
