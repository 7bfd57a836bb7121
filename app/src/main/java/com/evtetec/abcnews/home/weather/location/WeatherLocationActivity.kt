/*
 * Wires the weather location screen: the view model is built from the application's repositories,
 * the native view renders its states and supplies its actions, and permission results are
 * forwarded to the view. Subscriptions live in one composite that is cleared on destroy.
 */
package com.evtetec.abcnews.home.weather.location

import android.os.Bundle
import android.util.Log
import base.BaseActivity
import com.evtetec.abcnews.NewsApplication
import com.evtetec.abcnews.home.weather.location.view.WeatherLocationNativeView
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewAction
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewModel
import com.evtetec.abcnews.home.weather.location.viewmodel.WeatherLocationViewState
import com.evtetec.cuento.compose.abcnews.theme.custom.CustomTheme
import com.evtetec.cuento.compose.theme.ApplicationTheme
import com.evtetec.helper.activity.PermissionsHelper
import com.evtetec.mvi.relay.PermissionsResultEvent
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable

/**
 * Hosts the weather location screen. It closes on Back and once a picked location is stored.
 */
class WeatherLocationActivity : BaseActivity() {
    private lateinit var view: WeatherLocationNativeView
    private val disposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate runs BaseActivity's injection and dark-mode setup before the view is
        // built.
        super.onCreate(savedInstanceState)
        val application = application as NewsApplication
        val viewModel = WeatherLocationViewModel(
            application.weatherLocationRepository,
            application.weatherLocationPreferenceRepository
        )
        // Failures the view reports are logged, not shown.
        view = WeatherLocationNativeView(
            WeatherLocationViewState(),
            PermissionsHelper(this),
            ApplicationTheme(),
            CustomTheme.configuration
        ) { error -> Log.e(TAG, "Weather location screen failed", error) }
        setContentView(view.createView(this))
        // The closing stream is observed on the main thread, where finish is called, whatever
        // thread the preference event arrives on.
        disposables.addAll(
            view.render(viewModel.states(view.actions())),
            Observable.merge(
                view.actions().ofType(WeatherLocationViewAction.BackClicked::class.java),
                application.weatherLocationPreferenceRepository.getEvents()
            ).observeOn(AndroidSchedulers.mainThread()).subscribe { finish() }
        )
    }

    @Deprecated("Permission results come here as long as the screen asks with requestPermissions")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The view receives permission results through its event listener, as a request code and
        // grant results.
        view.eventListener.onEvent(PermissionsResultEvent(requestCode, grantResults))
    }

    override fun onDestroy() {
        // Clearing stops rendering and drops the pending finish trigger, so nothing reaches a
        // destroyed activity.
        disposables.clear()
        super.onDestroy()
    }

    private companion object {
        const val TAG = "WeatherLocation"
    }
}
