/*
 * Dagger graph of the TV app: the singleton application component builds splash subcomponents,
 * which inject the splash activity and see both their own module's bindings and the application
 * module's.
 */
package com.evtetec.datg.android.androidtv.di.component

import com.evtetec.datg.android.androidtv.auth.DistributorProvider
import com.evtetec.datg.android.androidtv.splash.OtvSplashScreenActivity
import com.evtetec.datg.android.androidtv.splash.OtvSplashScreenModule
import com.evtetec.datg.android.androidtv.startup.StartupFlow
import com.evtetec.datg.milano.auth.Authentication
import dagger.Component
import dagger.Module
import dagger.Provides
import dagger.Subcomponent
import io.reactivex.Completable
import javax.inject.Named
import javax.inject.Singleton

@Singleton
@Component(modules = [OtvApplicationModule::class])
interface OtvApplicationComponent {
    /**
     * Each call makes a new child component for the given module instance.
     */
    fun plus(module: OtvSplashScreenModule): OtvSplashScreenComponent
}

@Subcomponent(modules = [OtvSplashScreenModule::class])
interface OtvSplashScreenComponent {
    fun inject(activity: OtvSplashScreenActivity)
}

@Module
class OtvApplicationModule {
    /**
     * The startup steps (configuration, sign-in, geo checks) belong to services that this code
     * base doesn't hold, so the main flow has none and completes at once.
     */
    @Provides
    @Named("main")
    fun provideMainStartupFlow(): StartupFlow = StartupFlow { Completable.complete() }

    /**
     * Unscoped, so every injection site gets a new Manager; the same holds for the distributor
     * provider below.
     */
    @Provides
    fun provideAuthenticationManager(): Authentication.Manager = Authentication.Manager()

    @Provides
    fun provideDistributorProvider(): DistributorProvider = DistributorProvider()
}
