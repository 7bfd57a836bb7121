package com.evtetec.settings.data

import android.app.Application
import com.evtetec.helper.app.SharedPreferenceHelper
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Repository implementation responsible for encapsulating preference data related to download
 * settings. This involves saving download preferences and checking them at a later time.
 *
 * @param application The context used to access the preference storage.
 */
class DownloadSettingsPreferenceRepository(application: Application) {
    private val preferences = SharedPreferenceHelper(application, PREFERENCE_SHARED_SETTINGS)

    /**
     * Enables magazine download settings to be saved for access later.
     *
     * @param data Indicates what download preferences are allowed.
     * @return A Completable that enables observation of the result.
     */
    fun setMagazineDownload(data: DownloadPreference): Completable {
        // The value is saved as the enum constant's name, so renaming a DownloadPreference
        // constant makes earlier saved values unreadable.
        return preferences.putString(PREFERENCE_MAGAZINE_DOWNLOAD, data.name)
    }

    /**
     * Enables the download preference for mobile data to be saved for access later.
     *
     * @param data Indicates what mobile download preferences are allowed.
     * @return A Completable that enables observation of the result.
     */
    fun setMobileDataDownload(data: DownloadPreference): Completable {
        return preferences.putString(PREFERENCE_MOBILE_DATA_DOWNLOAD, data.name)
    }

    /**
     * Retrieves the download preference for mobile data from the storage.
     * @return A Single that emits the stored preference, or NO_DATA if it can't be read.
     */
    fun mobileDataDownload(): Single<DownloadPreference> {
        // A missing key falls back to "NO_DATA", which valueOf parses into NO_DATA. A stored name
        // with no matching constant makes valueOf throw, and onErrorReturn turns that into NO_DATA
        // too.
        return preferences.getString(PREFERENCE_MOBILE_DATA_DOWNLOAD, "NO_DATA")
                .toSingle()
                .map { DownloadPreference.valueOf(it) }
                .onErrorReturn(::noDataOnError)
    }

    /**
     * Returns the default preference assumed if an error is encountered.
     */
    private fun noDataOnError(error: Throwable): DownloadPreference {
        // The error itself is dropped, so callers cannot tell a read failure from an absent
        // preference.
        return DownloadPreference.NO_DATA
    }

    companion object {
        private const val PREFERENCE_SHARED_SETTINGS = "sharedPreferenceDownloadSettings"
        private const val PREFERENCE_MAGAZINE_DOWNLOAD = "magazineDownloadSettings"
        private const val PREFERENCE_MOBILE_DATA_DOWNLOAD = "mobileDataDownloadSettings"
    }
}
