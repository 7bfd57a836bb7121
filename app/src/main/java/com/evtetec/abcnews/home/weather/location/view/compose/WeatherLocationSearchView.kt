/*
 * Draws a weather location search screen: a search field on top, then either the current location
 * with a prompt to enable location access, a list of matching locations, or a not-found message.
 * State is hoisted: the caller owns the query, the current location and the results, and these
 * composables only render them and report text edits, location taps and enable-location taps
 * through callbacks. The top-level view picks the branch, and the smaller views each draw one row
 * or message using the shared CuentoTheme colors and typography. Each element carries a test tag
 * so UI tests can find it.
 */
package com.evtetec.abcnews.home.weather.location.view.compose

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.core.R
import com.evtetec.cuento.compose.abcnews.theme.custom.CuentoTheme
import com.evtetec.cuento.compose.components.CuentoText

/**
 * The branch depends on both inputs. With query "" and no locations, the simple view shows. With
 * query "par" and no locations, the list view falls through to the not-found message. Any
 * non-empty list is shown whatever the query.
 */
@Composable
fun WeatherLocationSearchView(
    query: String,
    currentLocation: WeatherLocation,
    locations: List<WeatherLocation>,
    modifier: Modifier = Modifier,
    onEnableLocationClick: () -> Unit,
    onTextChanged: (String) -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    // The background is applied before the padding, so the padded margin is filled with the
    // background colour too.
    CuentoTheme.let { theme ->
        Column(
            modifier = modifier
                .background(theme.colors.primary.background)
                .padding(theme.typography.primary.locationSearchStyle.padding)
                .fillMaxSize()
                .testTag("weatherSearchView")
        ) {
            // Text edits go straight up through onTextChanged. The query used below is the
            // caller's value, so it changes only when the caller recomposes with a new one.
            WeatherSearchText(onTextChanged = onTextChanged)
            Spacer(modifier = Modifier.height(20.dp))
            // Without a query or results, offer the current location instead of a list
            if (locations.isEmpty() && query.isEmpty()) {
                // This callback ignores its argument and always reports currentLocation.
                LocationSimpleView(
                    currentLocation = currentLocation,
                    onEnableLocationClick = onEnableLocationClick,
                    onLocationSelected = { onLocationSelected(currentLocation) }
                )
            } else {
                LocationListView(
                    locations = locations,
                    query = query,
                    onLocationSelected = onLocationSelected
                )
            }
        }
    }
}

@Composable
fun LocationListView(
    locations: List<WeatherLocation>,
    query: String,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    // Reached with an empty list only when the query is non-empty, so an empty list here means the
    // query matched nothing.
    if (locations.isNotEmpty()) {
        LazyColumn(
            modifier = Modifier
                .testTag("weatherLocationList"),
            verticalArrangement = Arrangement.spacedBy(32.dp)
        ) {
            // Each row captures its own location, so a tap reports exactly the item it draws. No
            // key is given, so items are keyed by position.
            items(locations) { location ->
                LocationDataView(
                    icon = R.drawable.location,
                    location = location,
                    onLocationSelected = { onLocationSelected(location) }
                )
            }
        }
    } else {
        NoLocationFoundView(query = query)
    }
}

@Composable
fun LocationSimpleView(
    currentLocation: WeatherLocation,
    onEnableLocationClick: () -> Unit,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    val colors = CuentoTheme.colors.primary
    val typography = CuentoTheme.typography.primary
    // The current location is only shown once it has a name
    if (currentLocation.name.isNotEmpty()) {
        Column(
            modifier = Modifier
                .padding(bottom = 32.dp)
        ) {
            // Uses the precise-location icon, which sets the current location apart from search
            // results drawn with the plain location icon.
            LocationDataView(
                icon = R.drawable.location_precise,
                location = currentLocation,
                onLocationSelected = onLocationSelected
            )
            CuentoText(
                modifier = Modifier
                    .padding(typography.locationCurrentTextStyle.padding)
                    .testTag("weatherCurrentLocationText"),
                text = stringResource(R.string.current_location),
                style = typography.locationCurrentTextStyle.textStyle,
                color = colors.disabled
            )
        }
    }
    // Drawn whether or not the current location has a name, so this view always shows at least the
    // enable-location prompt.
    EnableLocationServiceView(onEnableLocationClick = onEnableLocationClick)
}

@Composable
fun LocationDataView(
    @DrawableRes icon: Int,
    location: WeatherLocation,
    onLocationSelected: (WeatherLocation) -> Unit
) {
    CuentoTheme.let { theme ->
        val colors = theme.colors.primary
        val typography = theme.typography.primary
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
        ) {
            Icon(
                modifier = Modifier.testTag("weatherLocationIcon"),
                painter = painterResource(icon),
                contentDescription = null,
                tint = colors.icon
            )
            // Only the text is clickable, not the icon or the row. A tap reports the location
            // passed into this view.
            CuentoText(
                modifier = Modifier
                    .padding(typography.locationTextStyle.padding)
                    .clickable { onLocationSelected(location) }
                    .testTag("weatherLocationText"),
                text = location.name,
                style = typography.locationTextStyle.textStyle,
                color = colors.text
            )
        }
    }
}

@Composable
fun NoLocationFoundView(
    query: String
) {
    CuentoTheme.let { theme ->
        val style = theme.typography.primary.locationNoLocationFoundTextStyle
        // The query is the format argument of no_location_found, so the message can echo what was
        // typed.
        CuentoText(
            modifier = Modifier
                .padding(style.padding)
                .testTag("weatherNoLocationFoundText"),
            text = stringResource(R.string.no_location_found, query),
            style = style.textStyle,
            color = theme.colors.primary.selectedText
        )
    }
}

@Composable
fun EnableLocationServiceView(
    onEnableLocationClick: () -> Unit
) {
    CuentoTheme.let { theme ->
        val colors = theme.colors.primary
        val typography = theme.typography.primary
        Row(
            modifier = Modifier
                .padding(start = 8.dp)
        ) {
            // The icon and the text use the disabled colours, unlike the location rows, which use
            // the normal icon and text colours.
            Icon(
                modifier = Modifier.testTag("weatherLocationPreciseIcon"),
                painter = painterResource(R.drawable.location_precise),
                contentDescription = null,
                tint = colors.disabledIcon
            )
            // Only the text responds to taps, and it calls onEnableLocationClick with no argument.
            CuentoText(
                modifier = Modifier
                    .padding(typography.enableLocationTextStyle.padding)
                    .clickable(onClick = onEnableLocationClick)
                    .testTag("weatherEnableLocationServiceText"),
                text = stringResource(R.string.enable_location_service_access),
                style = typography.enableLocationTextStyle.textStyle,
                color = colors.disabledText
            )
        }
    }
}
