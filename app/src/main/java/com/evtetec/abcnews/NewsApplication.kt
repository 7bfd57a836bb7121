package com.evtetec.abcnews

import android.app.Activity
import android.app.Application
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import dependencies.BootstrapDependencies

/**
 * The phone app. It builds what the screens depend on and hands it to them as they are created.
 */
class NewsApplication : Application() {

    fun inject(activity: Activity) {
        when (activity) {
            is BootstrapActivity -> activity.dependencies = BootstrapDependencies()
        }
    }
}
