/*
 * Robolectric tests for three media UI pieces: the cast route button's visibility rule, the
 * hand-off of views from the PlayerSurface composable, and the texts shown by the Metadata
 * composable. The first test builds a plain View directly under an AppCompat theme. The other two
 * run under the shared compose rule, which sets the content and waits for idle before each check.
 */
package com.evtetec.media

import android.view.SurfaceView
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.media3.ui.SubtitleView
import androidx.test.core.app.ApplicationProvider
import com.evtetec.media.controls.chromecast.MediaRouteButtonExtended
import com.evtetec.media.ui.features.core.composables.PlayerSurface
import com.evtetec.media.ui.features.metadata.composables.Metadata
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaPiecesTest {
    @get:Rule val compose = createComposeRule()

    @Test
    fun theRouteButtonIsGoneWithoutARouteAndShownWhenAlwaysVisible() {
        val context = ContextThemeWrapper(ApplicationProvider.getApplicationContext(), androidx.appcompat.R.style.Theme_AppCompat)
        val button = MediaRouteButtonExtended(context, null)
        button.isEnabled = true
        // There is no route in this test environment, so enabling the button alone leaves it GONE.
        assertEquals(View.GONE, button.visibility)
        button.setAlwaysVisible(true)
        // The button is enabled again after setAlwaysVisible, so its visibility is worked out anew
        // with the flag set, and the test does not rely on setAlwaysVisible updating it by itself.
        button.isEnabled = true
        assertEquals(View.VISIBLE, button.visibility)
    }

    @Test
    fun thePlayerSurfaceHandsOverItsViewsAndNullsWhenItLeaves() {
        val calls = mutableListOf<List<View?>>()
        // This is snapshot state, so setting it to false below removes PlayerSurface from the
        // composition on the next recomposition.
        var shown by mutableStateOf(true)
        compose.setContent {
            if (shown) PlayerSurface(onViewsChanged = { surface, subtitles, ads -> calls += listOf(surface, subtitles, ads) })
        }
        compose.waitForIdle()
        // single() also checks that the callback fired exactly once for the first composition.
        val (surface, subtitles, ads) = calls.single()
        assertTrue(surface is SurfaceView && subtitles is SubtitleView && ads is FrameLayout)
        shown = false
        compose.waitForIdle()
        // The last call is the one made when PlayerSurface left the composition, and it passes
        // null for all three views.
        assertEquals(listOf(null, null, null), calls.last())
    }

    @Test
    fun metadataShowsTheTextsItIsGiven() {
        compose.setContent { Metadata(title = "Evening news", tags = "LIVE") }
        compose.onNodeWithText("Evening news").assertExists()
        compose.onNodeWithText("LIVE").assertExists()
    }
}
