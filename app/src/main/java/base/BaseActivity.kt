/*
 * Dependency injection and the dark-mode choice both happen before super.onCreate; the flag comes
 * from a private preference file and is off when unset.
 */
package base

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import com.evtetec.abcnews.NewsApplication

/**
 * Base of the phone app's screens. Before the screen is created it receives its dependencies from
 * the application and takes the app's dark-mode setting.
 */
open class BaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        (application as NewsApplication).inject(this)
        // Set before super.onCreate so the screen is first created in that mode.
        setDarkModeEnabled(
            getSharedPreferences(PREFERENCES_DISPLAY, Context.MODE_PRIVATE).getBoolean(PREFERENCE_DARK_MODE, false)
        )
        super.onCreate(savedInstanceState)
    }

    /**
     * Applies to this screen only, so each screen can decide for itself.
     */
    open fun setDarkModeEnabled(darkModeEnable: Boolean) {
        // A later call makes AppCompat apply the new mode to the running screen, which may
        // recreate it.
        delegate.localNightMode =
            if (darkModeEnable) AppCompatDelegate.MODE_NIGHT_YES else AppCompatDelegate.MODE_NIGHT_NO
    }

    companion object {
        const val PREFERENCES_DISPLAY = "sharedPreferenceDisplaySettings"
        const val PREFERENCE_DARK_MODE = "darkModeEnabled"
    }
}
