/*
 * Checks that DownloadSettingsPreferenceRepository stores each setting in the
 * "sharedPreferenceDownloadSettings" file under its own key, as the enum name. A setting that was
 * never stored, or a stored name that matches no DownloadPreference, reads back as NO_DATA.
 */
package com.evtetec.settings.data

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DownloadSettingsPreferenceRepositoryTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val repository = DownloadSettingsPreferenceRepository(app)
    private val stored = app.getSharedPreferences("sharedPreferenceDownloadSettings", Context.MODE_PRIVATE)

    @Test
    fun readsBackWhatWasSavedAndNoDataForANameThatMatchesNothing() {
        assertEquals(DownloadPreference.NO_DATA, repository.mobileDataDownload().blockingGet())
        // blockingAwait waits for each write to finish, so the reads that follow see it.
        repository.setMobileDataDownload(DownloadPreference.ENABLED).blockingAwait()
        repository.setMagazineDownload(DownloadPreference.DISABLED).blockingAwait()
        assertEquals(DownloadPreference.ENABLED, repository.mobileDataDownload().blockingGet())
        assertEquals("DISABLED", stored.getString("magazineDownloadSettings", null))

        // "SOMETIMES" names no DownloadPreference and is written past the repository, so the read
        // has to fall back to NO_DATA.
        stored.edit().putString("mobileDataDownloadSettings", "SOMETIMES").commit()
        assertEquals(DownloadPreference.NO_DATA, repository.mobileDataDownload().blockingGet())
    }
}
