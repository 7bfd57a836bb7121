/*
 * The startup flow runs on each start. Its result is delivered on the main thread and either
 * routes the launch through setupDeepLink or opens the HOME menu, while an error becomes a prompt
 * that the view builds and shows. stop cancels whatever is still pending.
 */
package com.evtetec.datg.android.androidtv.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.evtetec.datg.android.androidtv.R
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.main.NavigationItem
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposables

/**
 * Runs the startup flow, then opens the deep link the app was launched with, or else the main
 * menu. A failed startup shows a prompt on the splash screen.
 */
open class DayPartSplashScreenController(
    private val context: Context,
    val view: StartupView,
    private val deepLinkUri: String?,
    messageHandler: MessageHandler,
    deeplinkHandler: DeeplinkHandler,
    analyticsTracker: AnalyticsTracker,
    launchNumberRepository: LaunchNumberRepository,
    geoStatusRepository: GeoStatusRepository,
    apiProxy: ApiProxy,
    reboardingManager: ReboardingManager,
    dayPartRepository: DayPartRepository,
    private val startupFlow: StartupFlow,
    authenticationManager: Authentication.Manager,
    heroIndexRepository: HeroIndexRepository,
    navigator: Navigator,
    distributorRepository: DistributorProvider
) : SplashScreenController {
    /**
     * Starts already disposed, so a stop before any start is a no-op.
     */
    private var startup = Disposables.disposed()

    override fun start(activity: Activity) {
        // Each start replaces the held subscription without disposing the old one, so callers pair
        // every start with a stop, as the splash activity does.
        startup = startupFlow.run()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // When a link was given to the constructor, setupDeepLink gets the activity, its
                // current intent and HOME; otherwise the view opens HOME directly. An error
                // instead yields a prompt with no title, a string-resource message, an OK button,
                // the error's message as detail and the platform alert icon.
                if (deepLinkUri != null) setupDeepLink(activity, activity.intent, NavigationItem.HOME)
                else view.startWithMenu(NavigationItem.HOME)
            }, { error ->
                view.showPrompt(
                    view.createPromptDialogFragment(
                        null,
                        context.getString(R.string.splash_screen_startup_failed),
                        context.getString(android.R.string.ok),
                        error.message,
                        android.R.drawable.ic_dialog_alert
                    )
                )
            })
    }

    /**
     * Disposing drops a result still on its way, so no screen starts and no prompt shows after the
     * activity stops.
     */
    override fun stop() = startup.dispose()

    /**
     * The default opens the given menu item through the view; being open, a subclass can replace
     * it.
     */
    open fun setupDeepLink(activity: Activity, intent: Intent, menuItemSelected: NavigationItem) =
        view.startWithMenu(menuItemSelected)
}
