/*
 * Robolectric tests that launch the TV splash activity the way the TV launcher would. They check
 * which screen it starts, the intent data and flags it passes and its accessibility announcements,
 * and that a failing startup flow leaves the user on the splash with a prompt. Each launch idles
 * the main looper so results delivered there are processed before the checks.
 */
package com.evtetec.datg.android.androidtv.splash

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.accessibility.AccessibilityEvent
import android.view.accessibility.AccessibilityManager
import androidx.test.core.app.ApplicationProvider
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.common.view.PromptDialogFragment
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.content.product.ui.ContentPancakePlayerActivity
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager
import com.evtetec.datg.android.androidtv.startup.DayPartRepository
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import io.reactivex.Completable
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TvSplashTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()

    private fun tvLauncherIntent(): Intent {
        // Restricted to this package, so only the app's own TV launcher activities match.
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage(context.packageName)
        // single throws unless exactly one activity matches, so the manifest must declare one TV
        // launcher activity.
        val activity = context.packageManager.queryIntentActivities(launcher, 0).single().activityInfo
        return launcher.setClassName(activity.packageName, activity.name)
    }

    /** Launches the splash and returns the intent it started, asserting that it finished. */
    private fun launch(intent: Intent): Intent {
        // setup drives the activity through create, start and resume and makes it visible.
        val splash = Robolectric.buildActivity(OtvSplashScreenActivity::class.java, intent).setup().get()
        // The startup result is observed on the main thread, so the looper must idle before the
        // splash can act on it.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun launchesTheMainScreenWithOrWithoutADeepLinkAndAnnouncesTheLaunch() {
        val accessibility = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // Announcements are sent only when accessibility is enabled, so the shadow manager is
        // switched on first.
        shadowOf(accessibility).setEnabled(true)
        val link = Uri.parse("newstv://show/42")

        val deepLinked = launch(tvLauncherIntent().setData(link))
        assertEquals(ContentPancakePlayerActivity::class.java.name, deepLinked.component!!.className)
        assertEquals(link, deepLinked.data)
        // Exact equality, so any extra flag on the started intent also fails.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP, deepLinked.flags)
        val fromMenu = launch(tvLauncherIntent())
        assertEquals(ContentPancakePlayerActivity::class.java.name, fromMenu.component!!.className)
        assertNull(fromMenu.data)

        val announced = shadowOf(accessibility).sentAccessibilityEvents
            .filter { it.eventType == AccessibilityEvent.TYPE_ANNOUNCEMENT }.map { it.text.joinToString() }
        // One identical announcement per launch, in launch order; other event types were filtered
        // out above.
        assertEquals(listOf("Launching News TV", "Launching News TV"), announced)
    }

    @Test
    fun aFailedStartupShowsAPromptWithoutIcon() {
        // Only create runs here: the injected controller is set during creation and used from
        // onStart, so swapping it in between makes the test's flow the one that runs.
        val controller = Robolectric.buildActivity(OtvSplashScreenActivity::class.java, tvLauncherIntent()).create()
        val splash = controller.get()
        // The splash serves as both the context and the StartupView, and no deep link is given.
        splash.splashScreenController = OtvSplashScreenController(
            splash, splash, null, MessageHandler(), DeeplinkHandler(), AnalyticsTracker(), LaunchNumberRepository(),
            GeoStatusRepository(), ApiProxy(), ReboardingManager(), DayPartRepository(),
            StartupFlow { Completable.error(IOException("no network")) },
            Authentication.Manager(), HeroIndexRepository(), Navigator(), DistributorProvider()
        )
        // start and resume run the replaced controller, whose flow errors at once.
        controller.start().resume()
        shadowOf(Looper.getMainLooper()).idle()

        val prompt = splash.supportFragmentManager.findFragmentByTag(PromptDialogFragment.TAG) as PromptDialogFragment
        // The exception's message becomes the prompt's detail.
        assertEquals("no network", prompt.detailMessage)
        assertNull(prompt.iconResId)
        assertTrue(prompt.dialog!!.isShowing)
        assertNull(shadowOf(splash).nextStartedActivity)
    }
}
