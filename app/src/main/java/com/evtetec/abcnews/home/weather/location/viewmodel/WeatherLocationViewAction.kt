/*
 * The user's inputs on the weather location screen. The view model turns them into state changes,
 * while the activity closes on BackClicked.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

sealed class WeatherLocationViewAction {
    /**
     * Typing only updates the text; a search runs on SearchRequested.
     */
    data class SearchTyped(val searchText: String) : WeatherLocationViewAction()
    data class SearchRequested(val searchText: String) : WeatherLocationViewAction()
    data class LocationSelected(val locationId: String) : WeatherLocationViewAction()
    object BackClicked : WeatherLocationViewAction()
    object EnableLocationService : WeatherLocationViewAction()
    object PermissionGranted : WeatherLocationViewAction()
    object PermissionDenied : WeatherLocationViewAction()
    object PermissionDialogDismissed : WeatherLocationViewAction()
}
