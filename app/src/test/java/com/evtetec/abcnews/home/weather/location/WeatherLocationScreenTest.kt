/*
 * Robolectric tests that run the weather location screen through the whole app: each one starts
 * from the launcher, follows the bootstrap to WeatherLocationActivity and drives the Compose UI by
 * test tag. Before each test the location endpoint preference is set to the LocationServer's url,
 * so searches get that server's answers, and the server is closed afterwards. Results are checked
 * through the weather preferences file and the events repository. actionsWhileShowing instead puts
 * the native view alone in a bare ComponentActivity to check which actions a change of state
 * emits.
 */
package com.evtetec.abcnews.home.weather.location

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.evtetec.abcnews.NewsApplication
import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.abcnews.cfa.model.WeatherLocation
import com.evtetec.abcnews.home.weather.location.data.WeatherLocationEvent
import com.evtetec.abcnews.home.weather.location.view.WeatherLocationNativeView
import com.evtetec.abcnews.home.weather.location.viewmodel.LocationPermissionDialogState
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.helper.activity.PermissionsHelper
import io.reactivex.subjects.BehaviorSubject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.LocationServer

@RunWith(RobolectricTestRunner::class)
class WeatherLocationScreenTest {
    @get:Rule val compose = createEmptyComposeRule()

    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val weather = app.getSharedPreferences("FILE_SHARED_PREFERENCES_WEATHER", Context.MODE_PRIVATE)
    private val server = LocationServer()

    @Before
    fun pointTheAppAtTheStandIn() {
        // commit writes synchronously, so the endpoint is stored before the app is launched.
        app.getSharedPreferences(EndpointRepository.PREFERENCES_ENDPOINTS, Context.MODE_PRIVATE).edit()
            .putString(EndpointRepository.PREFERENCE_LOCATION_ENDPOINT, server.url).commit()
    }

    @After
    fun stopServer() = server.close()

    /** Starts the app from its launcher and opens the screen that the bootstrap starts. */
    private fun openFromLauncher(): ActivityScenario<Activity> {
        // The bootstrap starts the next screen and finishes; Robolectric only records that start,
        // so the test launches the recorded intent itself.
        ActivityScenario.launch<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName))
        val next: Intent = shadowOf(app).nextStartedActivity
        assertEquals(WeatherLocationActivity::class.java.name, next.component!!.className)
        return ActivityScenario.launch(next)
    }

    /**
     * Waits up to 5000 ms for a node with the tag whose text contains the given text; waitUntil
     * throws when the time runs out.
     */
    private fun waitFor(tag: String, text: String) =
        compose.waitUntil(5_000) {
            compose.onAllNodes(hasTestTag(tag) and hasText(text, substring = true)).fetchSemanticsNodes().isNotEmpty()
        }

    @Test
    fun searchPickAndReopenShowsThePickedLocationAsCurrent() {
        // Subscribed before the launch, so the event sent on a pick is recorded.
        val events = app.weatherLocationPreferenceRepository.getEvents().test()
        val scenario = openFromLauncher()

        compose.onNodeWithTag("weatherSearchText").performTextInput("spring")
        // Waiting for one result shows the search has answered before the click on another; the
        // server must return both Springfield entries for this query.
        waitFor("weatherLocationText", "Springfield, MA")
        compose.onNodeWithText("Springfield, IL").performClick()

        compose.waitUntil(5_000) { events.values().isNotEmpty() }
        // The event and the stored zip both carry the picked location's id, 62701, and the manual
        // flag must be set to true.
        events.assertValue(WeatherLocationEvent("62701"))
        assertEquals("62701", weather.getString("SHARED_PREFERENCES_KEY_LOCATION_ZIP", null))
        assertTrue(weather.getBoolean("SHARED_PREFERENCES_KEY_MANUAL_LOCATION", false))
        // The screen finishes after a pick; isFinishing is read through onActivity on every check
        // of the wait.
        compose.waitUntil(5_000) { var closing = false; scenario.onActivity { closing = it.isFinishing }; closing }

        // A fresh start must list the picked location, now read back from storage, with the
        // current-location marker.
        openFromLauncher()
        waitFor("weatherLocationText", "Springfield, IL")
        compose.onNodeWithTag("weatherCurrentLocationText").assertExists()
    }

    @Test
    fun aQueryWithNoMatchShowsTheNotFoundTextWithTheQuery() {
        openFromLauncher()
        compose.onNodeWithTag("weatherSearchText").performTextInput("Atlantis")
        // The not-found text quotes the query, so the wait looks for it inside quotes.
        waitFor("weatherNoLocationFoundText", "\"Atlantis\"")
    }

    @Test
    fun denyingThePermissionStoresTheDenial() {
        val scenario = openFromLauncher()
        compose.onNodeWithTag("weatherEnableLocationServiceText").performClick()
        compose.waitForIdle()
        scenario.onActivity { activity ->
            val request = shadowOf(activity).lastRequestedPermission
            // Clicking the enable text made the request; the test expects code 569 and answers it
            // with one denied result.
            assertEquals(569, request.requestCode)
            activity.onRequestPermissionsResult(569, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        }
        // The denial is stored asynchronously, so the test waits for the flag.
        compose.waitUntil(5_000) { weather.getBoolean("SHARED_PREFERENCES_KEY_PERMISSION_DENIED", false) }
    }

    /** Shows the screen's view with the first state, then with the second, and returns the actions it emitted. */
    private fun actionsWhileShowing(first: WeatherLocationViewState, second: WeatherLocationViewState): List<WeatherLocationViewAction> {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // Default themes and a handler that rethrows, so an error in the state stream is thrown
        // rather than handled.
        val view = WeatherLocationNativeView(first, PermissionsHelper(activity), ApplicationTheme(), CustomTheme.configuration) { throw it }
        // Subscribed before rendering, because the relay keeps no actions for later subscribers.
        val actions = view.actions().test()
        val states = BehaviorSubject.createDefault(first)
        activity.setContentView(view.createView(activity))
        view.render(states)
        // Waiting for idle between states lets the first state compose, and emit, before the
        // second replaces it.
        compose.waitForIdle()
        states.onNext(second)
        compose.waitForIdle()
        return actions.values()
    }

    @Test
    fun aStateShownAgainNeitherSearchesNorAsksForThePermissionAgain() {
        // Loading with the text "spring" emits one SearchRequested; a second state that changes
        // only locationOptions must not emit another.
        val loading = WeatherLocationViewState(searchText = "spring", isLoading = true)
        assertEquals(
            listOf(WeatherLocationViewAction.SearchRequested("spring")),
            actionsWhileShowing(loading, loading.copy(locationOptions = WeatherLocation("Springfield, IL", "62701")))
        )
        // A visible dialog emits PermissionDialogDismissed once; a state that changes only the
        // text must not request again.
        val asking = WeatherLocationViewState(permissionDialogState = LocationPermissionDialogState.VISIBLE)
        assertEquals(
            listOf(WeatherLocationViewAction.PermissionDialogDismissed),
            actionsWhileShowing(asking, asking.copy(searchText = "spring"))
        )
    }
}
