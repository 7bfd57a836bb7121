/*
 * Reuses the day-part splash controller's whole startup sequence and differs only in deep-link
 * handling: rather than routing the deep link itself, it hands control straight to the view's
 * startMainScreen. OtvSplashScreenActivity then passes the intent's data URI on to
 * ContentPancakePlayerActivity, so the deep link is interpreted there. Every dependency comes from
 * OtvSplashScreenModule and reaches the superclass unchanged.
 */
package com.evtetec.datg.android.androidtv.splash

import android.app.Activity
import android.content.Context
import android.content.Intent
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
import com.evtetec.datg.android.androidtv.startup.DayPartRepository
import com.evtetec.datg.android.androidtv.startup.DayPartSplashScreenController
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.android.androidtv.startup.StartupView
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.groot.Groot
import com.evtetec.datg.milano.auth.Authentication

/**
 * All sixteen arguments are passed to the superclass positionally, in
 * DayPartSplashScreenController's parameter order. Adding a dependency means updating this list
 * and the module.
 */
class OtvSplashScreenController (
        context: Context,
        view: StartupView,
        deepLinkUri: String?,
        messageHandler: MessageHandler,
        deeplinkHandler: DeeplinkHandler,
        analyticsTracker: AnalyticsTracker,
        launchNumberRepository: LaunchNumberRepository,
        geoStatusRepository: GeoStatusRepository,
        apiProxy: ApiProxy,
        reboardingManager: ReboardingManager,
        dayPartRepository: DayPartRepository,
        startupFlow: StartupFlow,
        authenticationManager: Authentication.Manager,
        heroIndexRepository: HeroIndexRepository,
        navigator: Navigator,
        distributorRepository: DistributorProvider
) : DayPartSplashScreenController(
        context,
        view,
        deepLinkUri,
        messageHandler,
        deeplinkHandler,
        analyticsTracker,
        launchNumberRepository,
        geoStatusRepository,
        apiProxy,
        reboardingManager,
        dayPartRepository,
        startupFlow,
        authenticationManager,
        heroIndexRepository,
        navigator,
        distributorRepository
) {

    /**
     * The activity and menuItemSelected are unused, and the intent is only logged. Nothing here
     * depends on which menu item or link was requested.
     */
    override fun setupDeepLink(activity: Activity, intent: Intent, menuItemSelected: NavigationItem) {
        Groot.debug(OtvSplashScreenController::class.java.simpleName, "Handling deep link " + intent)
        // Deep links always go straight to the main screen.
        view.startMainScreen()
    }
}
