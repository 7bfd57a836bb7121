/*
 * Supplies the splash screen's controller to the injection graph. OtvSplashScreenActivity creates
 * the module with itself as both context and view, plus the launch deep link, because those values
 * exist only per activity. Everything else the controller needs is resolved from the graph, so
 * requests for SplashScreenController receive an OtvSplashScreenController.
 */
package com.evtetec.datg.android.androidtv.splash

import android.content.Context
import com.evtetec.datg.android.androidtv.analytics.AnalyticsTracker
import com.evtetec.datg.android.androidtv.analytics.LaunchNumberRepository
import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.config.MessageHandler
import com.evtetec.datg.android.androidtv.content.hero.HeroIndexRepository
import com.evtetec.datg.android.androidtv.deeplinking.DeeplinkHandler
import com.evtetec.datg.android.androidtv.navigation.Navigator
import com.evtetec.datg.android.androidtv.proxy.ApiProxy
import com.evtetec.datg.android.androidtv.reboarding.ReboardingManager
import com.evtetec.datg.android.androidtv.startup.DayPartRepository
import com.evtetec.datg.android.androidtv.startup.SplashScreenController
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.android.androidtv.startup.StartupView
import com.evtetec.datg.android.geo.GeoStatusRepository
import com.evtetec.datg.milano.auth.Authentication
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class OtvSplashScreenModule(private val context: Context, private val view: StartupView, private val deepLinkUri: String?) {
    @Provides
    fun provideSplashScreenController(
            messageHandler: MessageHandler,
            deeplinkHandler: DeeplinkHandler,
            analyticsTracker: AnalyticsTracker,
            launchNumberRepository: LaunchNumberRepository,
            geoStatusRepository: GeoStatusRepository,
            apiProxy: ApiProxy,
            reboardingManager: ReboardingManager,
            dayPartRepository: DayPartRepository,
            @Named("main") startupFlow: StartupFlow,
            authenticationManager: Authentication.Manager,
            heroIndexRepository: HeroIndexRepository,
            navigator: Navigator,
            distributorRepository: DistributorProvider
    ): SplashScreenController {
        // Arguments are passed positionally, so this order must follow the controller constructor,
        // which starts with the three values held by the module.
        return OtvSplashScreenController(
                context, view, deepLinkUri, messageHandler, deeplinkHandler, analyticsTracker,
                launchNumberRepository, geoStatusRepository, apiProxy, reboardingManager, dayPartRepository, startupFlow,
                authenticationManager, heroIndexRepository, navigator, distributorRepository
        )
    }
}
