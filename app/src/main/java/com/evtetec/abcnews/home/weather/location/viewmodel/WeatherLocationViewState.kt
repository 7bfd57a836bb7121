/*
 * Immutable state of the weather location screen: the search text, the locations to list, a
 * loading flag and whether the permission dialog shows. Every field has a default, so
 * WeatherLocationViewState() is the empty screen, and updates are made with copy.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

import com.evtetec.abcnews.cfa.model.WeatherLocation

/**
 * locationOptions is the current location, shown while nothing is searched; recentLocations are
 * the results of the last search.
 */
data class WeatherLocationViewState(
    val searchText: String = "",
    val locationOptions: WeatherLocation = WeatherLocation(name = "", id = ""),
    val recentLocations: List<WeatherLocation> = emptyList(),
    val isLoading: Boolean = false,
    val permissionDialogState: LocationPermissionDialogState = LocationPermissionDialogState.HIDDEN
)

enum class LocationPermissionDialogState {
    VISIBLE,
    HIDDEN
}
