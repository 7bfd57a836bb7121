/*
 * Robolectric checks of how the app starts. The launcher must open BootstrapActivity, which starts
 * the first screen named in its dependencies and then finishes. With dark mode stored as off, the
 * fullscreen audio player still runs in night mode while WeatherLocationActivity does not.
 */
package com.evtetec.bootstrap

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import base.BaseActivity
import com.evtetec.abcnews.home.weather.location.WeatherLocationActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PhoneAppStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun launcherStartsBootstrapWhichOpensTheFirstScreenFromItsDependencies() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        assertEquals(BootstrapActivity::class.java.name, launch.component!!.className)
        // setup() takes the activity through create, start and resume, so by the next line it has
        // started the next screen.
        val bootstrap = Robolectric.buildActivity(BootstrapActivity::class.java, launch).setup().get()
        assertEquals(WeatherLocationActivity::class.java, bootstrap.dependencies.firstScreen)
        assertEquals(WeatherLocationActivity::class.java.name, shadowOf(bootstrap).nextStartedActivity.component!!.className)
        assertTrue(bootstrap.isFinishing)
    }

    @Test
    fun audioPlayerIsDarkWhileAScreenWithTheSameSettingIsLight() {
        // Stores light mode with commit, so it is written before the screens launch.
        context.getSharedPreferences(BaseActivity.PREFERENCES_DISPLAY, Context.MODE_PRIVATE).edit()
            .putBoolean(BaseActivity.PREFERENCE_DARK_MODE, false).commit()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode(FullscreenAudioPlayerActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode(WeatherLocationActivity::class.java))
    }

    private fun nightMode(screen: Class<out Activity>): Int {
        var mode = 0
        ActivityScenario.launch(screen).onActivity {
            // The mask keeps only the night bits of uiMode, so the result compares directly with
            // UI_MODE_NIGHT_YES and UI_MODE_NIGHT_NO.
            mode = it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }
        return mode
    }
}
