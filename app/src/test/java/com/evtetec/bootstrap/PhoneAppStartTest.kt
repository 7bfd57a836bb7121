package com.evtetec.bootstrap

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import base.BaseActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PhoneAppStartTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    @Test
    fun launcherStartsBootstrapWithItsDependencies() {
        val launch = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        ActivityScenario.launch<Activity>(launch).onActivity { activity ->
            assertNotNull((activity as BootstrapActivity).dependencies)
        }
    }

    @Test
    fun audioPlayerIsDarkWhileAScreenWithTheSameSettingIsLight() {
        context.getSharedPreferences(BaseActivity.PREFERENCES_DISPLAY, Context.MODE_PRIVATE).edit()
            .putBoolean(BaseActivity.PREFERENCE_DARK_MODE, false).commit()
        assertEquals(Configuration.UI_MODE_NIGHT_YES, nightMode(FullscreenAudioPlayerActivity::class.java))
        assertEquals(Configuration.UI_MODE_NIGHT_NO, nightMode(BootstrapActivity::class.java))
    }

    private fun nightMode(screen: Class<out Activity>): Int {
        var mode = 0
        ActivityScenario.launch(screen).onActivity {
            mode = it.resources.configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
        }
        return mode
    }
}
