/*
 * Merges three sources of state changes into one stream: the saved location lookup, searches, and
 * per-action updates and writes. Each change is a function of the previous state, and scan applies
 * them in arrival order starting from a default state, which is emitted first.
 */
package com.evtetec.abcnews.home.weather.location.viewmodel

import com.evtetec.abcnews.home.weather.repository.WeatherLocationPreferenceRepository
import com.evtetec.abcnews.home.weather.repository.WeatherLocationRepository
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.EnableLocationService
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.LocationSelected
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.PermissionDenied
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.PermissionDialogDismissed
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.PermissionGranted
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.SearchRequested
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction.SearchTyped
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.schedulers.Schedulers

/**
 * A function from the previous state to the next; scan applies each in turn.
 */
private typealias StateChange = (WeatherLocationViewState) -> WeatherLocationViewState

/**
 * Turns the screen's actions into its states. The current location is the saved zip code,
 * resolved once; a newer search replaces one still running.
 */
class WeatherLocationViewModel(
    private val locationRepository: WeatherLocationRepository,
    private val preferenceRepository: WeatherLocationPreferenceRepository
) {

    /**
     * publish shares one subscription to the actions between the search branch and the per-action
     * branch. Example: SearchTyped with "100" sets the text and isLoading; a later SearchRequested
     * with "100" swaps in the results and clears isLoading.
     */
    fun states(actions: Observable<WeatherLocationViewAction>): Observable<WeatherLocationViewState> =
        actions.publish { shared ->
            Observable.merge(
                currentLocation(),
                shared.ofType(SearchRequested::class.java).switchMap { search(it.searchText) },
                shared.flatMap(::change)
            )
        }.scan(WeatherLocationViewState()) { state, change -> change(state) }

    /**
     * Actions without an effect here, such as SearchRequested and BackClicked, map to no change.
     */
    private fun change(action: WeatherLocationViewAction): Observable<StateChange> = when (action) {
        is SearchTyped -> Observable.just { it.copy(searchText = action.searchText, isLoading = true) }
        is EnableLocationService -> Observable.just { it.copy(permissionDialogState = LocationPermissionDialogState.VISIBLE) }
        is PermissionDialogDismissed -> Observable.just { it.copy(permissionDialogState = LocationPermissionDialogState.HIDDEN) }
        // The manual flag is stored before the zip code, so listeners to the location event read both.
        is LocationSelected -> store(
            preferenceRepository.setManualLocation(true)
                .andThen(preferenceRepository.saveZipCode(action.locationId, refreshTrigger = true))
        )
        is PermissionGranted -> store(preferenceRepository.setPermissionDenied(false))
        is PermissionDenied -> store(preferenceRepository.setPermissionDenied(true))
        else -> Observable.empty()
    }

    /**
     * Writes run on the io scheduler and emit no state change; they only complete.
     */
    private fun store(write: Completable): Observable<StateChange> =
        write.subscribeOn(Schedulers.io()).toObservable()

    /**
     * Runs on the io scheduler; a failed search shows an empty list instead of ending the stream.
     */
    private fun search(query: String): Observable<StateChange> =
        locationRepository.searchLocations(query)
            .subscribeOn(Schedulers.io())
            .onErrorReturnItem(emptyList())
            .map<StateChange> { locations -> { it.copy(recentLocations = locations, isLoading = false) } }
            .toObservable()

    /**
     * An empty stored zip code means none was saved, so no lookup is made. The read and the lookup
     * run on the io scheduler, a null result keeps the options already in the state, and a failure
     * completes quietly, leaving the state as it was.
     */
    private fun currentLocation(): Observable<StateChange> =
        preferenceRepository.getZipCode()
            .filter { it.isNotEmpty() }
            .flatMapSingleElement { locationRepository.getLocationByZipcode(it) }
            .subscribeOn(Schedulers.io())
            .map<StateChange> { location -> { it.copy(locationOptions = location ?: it.locationOptions) } }
            .onErrorComplete()
            .toObservable()
}
