/*
 * Draws a screen for choosing a weather location on an MVI base view: View renders a
 * WeatherLocationViewState, and user input leaves as WeatherLocationViewAction through emitAction.
 * When permissionDialogState is VISIBLE, it asks the PermissionsHelper for location permission
 * instead of drawing the search UI. Otherwise a Scaffold shows a top bar and the search view, and
 * while isLoading is set it adds a spinner and emits SearchRequested for the current text.
 * Permission outcomes come back separately as PermissionsResultEvent through eventListener and are
 * turned into PermissionGranted or PermissionDenied.
 */
package com.evtetec.abcnews.home.weather.location.view

import android.content.pm.PackageManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource

import com.evtetec.abcnews.R
import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.core.AppPermission
import com.evtetec.abcnews.home.weather.location.view.compose.WeatherLocationSearchView
import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme
import com.evtetec.cuento.compose.components.CuentoCircularProgressIndicator
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.cuento.compose.theme.CuentoApplicationTheme
import com.evtetec.cuento.compose.theme.CustomThemeConfiguration
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.MviEvent
import com.evtetec.mvi.relay.PermissionsResultEvent
import com.evtetec.mvi.relay.RelayListener
import com.evtetec.mvi.view.AndroidComposeMviView

/**
 * initialViewState and exceptionHandler go straight to the base view, and customTheme is kept only
 * through the theme lambda that captures it.
 */
class WeatherLocationNativeView(
    initialViewState: WeatherLocationViewState,
    private val permissionsHelper: PermissionsHelper,
    private val applicationTheme: ApplicationTheme,
    customTheme: CustomThemeConfiguration,
    exceptionHandler: (Throwable) -> Unit
) : AndroidComposeMviView<WeatherLocationViewAction, WeatherLocationViewState>(
    initialViewState,
    exceptionHandler
) {

    /**
     * Nests the custom theme provider inside CuentoApplicationTheme, so screen content and the top
     * bar's CustomTheme.current lookups run inside both.
     */
    override val theme: @Composable (@Composable () -> Unit) -> Unit = { content ->
        CuentoApplicationTheme(applicationTheme) {
            customTheme.provider {
                content()
            }
        }
    }

    /**
     * Returns what handlePermissionResult returns for permission events and false for every other
     * event type, so only PermissionsResultEvent is reported as handled here.
     */
    val eventListener = object : RelayListener {
        override fun onEvent(event: MviEvent): Boolean {
            return when (event) {
                is PermissionsResultEvent -> handlePermissionResult(event)
                else -> false
            }
        }
    }

    @Composable
    override fun View(viewState: WeatherLocationViewState) {
        if (viewState.permissionDialogState == LocationPermissionDialogState.VISIBLE) {
            // Requested once each time the state becomes VISIBLE, not on every recomposition. The
            // search Scaffold is not drawn meanwhile.
            LaunchedEffect(Unit) {
                showPermissionDialog()
            }
        } else {
            // The Scaffold's inner padding goes to the search view, so its content is offset by
            // the top bar.
            Scaffold(
                topBar = { WeatherLocationTopBar() }
            ) { padding ->
                WeatherLocationSearchView(
                    viewState.searchText,
                    viewState.locationOptions,
                    viewState.recentLocations,
                    Modifier.padding(padding),
                    { onEnableLocationService() },
                    { searchText: String -> onSearchTyped(searchText) },
                    { location: WeatherLocation -> onLocationSelected(location) }
                )

                // SearchRequested is emitted once as loading starts, and again only when the query
                // text changes while loading.
                if (viewState.isLoading) {
                    LoadingIndicator()

                    // request a search for the current query text
                    LaunchedEffect(viewState.searchText) {
                        emitAction(WeatherLocationViewAction.SearchRequested(viewState.searchText))
                    }
                }
            }
        }
    }

    /**
     * Only the first grant result is read. For example, an empty array emits PermissionDenied, and
     * [PERMISSION_GRANTED] emits PermissionGranted. A first value that is neither granted nor
     * denied emits nothing.
     */
    private fun handlePermissionResult(event: PermissionsResultEvent): Boolean {
        if (event.requestCode == AppPermission.LOCATION.requestCode) {
            val grantResults = event.grantResults

            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                emitAction(WeatherLocationViewAction.PermissionGranted)
            } else if (grantResults.isEmpty() || grantResults[0] == PackageManager.PERMISSION_DENIED) {
                emitAction(WeatherLocationViewAction.PermissionDenied)
            }
        }

        // Returns true for every PermissionsResultEvent, including ones for another request, even
        // though only the location request emits an action.
        return true
    }

    private fun onSearchTyped(searchText: String) {
        emitAction(WeatherLocationViewAction.SearchTyped(searchText))
    }

    private fun onLocationSelected(location: WeatherLocation) {
        // Only the location's id goes into the action, not the WeatherLocation object.
        emitAction(WeatherLocationViewAction.LocationSelected(location.id))
    }

    private fun onBackClicked() {
        emitAction(WeatherLocationViewAction.BackClicked)
    }

    private fun onEnableLocationService() {
        emitAction(WeatherLocationViewAction.EnableLocationService)
    }

    private fun showPermissionDialog() {
        // The trailing lambda is the callback handed to the helper and emits
        // PermissionDialogDismissed. The grant or deny outcome arrives on its own path through
        // eventListener.
        permissionsHelper.requestPermission(AppPermission.LOCATION) {
            emitAction(WeatherLocationViewAction.PermissionDialogDismissed)
        }
    }

    /**
     * OptIn is required because TopAppBar is marked experimental in Material3. Colours come from
     * CustomTheme.current.topBar, and the test tags name the bar and back button for UI tests.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WeatherLocationTopBar() = TopAppBar(
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = CustomTheme.current.topBar.background,
            navigationIconContentColor = CustomTheme.current.topBar.icon,
            titleContentColor = CustomTheme.current.topBar.title
        ),
        modifier = Modifier.testTag("weatherTopBar"),
        title = {
            Text(
                text = stringResource(R.string.change_location),
            )
        },
        navigationIcon = {
            IconButton(
                modifier = Modifier.testTag("weatherBackButton"),
                onClick = { onBackClicked() }
            ) {
                // The content description is a fixed English string, not a string resource like
                // the title.
                Icon(Icons.Default.ArrowBack, contentDescription = "Back")
            }
        }
    )
}

/**
 * Fills the available width and centres the progress indicator horizontally. It is drawn in the
 * Scaffold content only while viewState.isLoading is true.
 */
@Composable
private fun LoadingIndicator() = Box(
    modifier = Modifier.fillMaxWidth(),
    contentAlignment = Alignment.Center
) {
    CuentoCircularProgressIndicator()
}
