package com.evtetec.persistence.article.work

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import com.evtetec.abcnews.NewsApplication
import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.core.work.EntityDownloadWorker
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.server.ContentServer

@RunWith(RobolectricTestRunner::class)
class ArticleDownloadWorkerTest {
    private val app = ApplicationProvider.getApplicationContext<NewsApplication>()
    private val server = ContentServer()

    @Before
    fun pointTheAppAtTheStandInAndQueueTwoDownloads() {
        // WorkManager is one per process; the test instance starts it again for this test's app.
        WorkManagerTestInitHelper.initializeTestWorkManager(app, app.workManagerConfiguration)
        // commit() writes synchronously, so the endpoint is stored before any worker reads it.
        app.getSharedPreferences(EndpointRepository.PREFERENCES_ENDPOINTS, Context.MODE_PRIVATE).edit()
            .putString(EndpointRepository.PREFERENCE_ARTICLE_ENDPOINT, server.url).commit()
        // Downloads are created where the user asks for them, which is not in this code base.
        for (id in listOf("1001", "9999")) {
            // stateOf reads these rows back, and without them its !! would throw; the values are
            // bound as arguments to the raw SQL.
            app.articleDownloadDatabase.openHelper.writableDatabase.execSQL(
                "INSERT INTO article_download (articleId, downloadState) VALUES (?, ?)", arrayOf(id, "INCOMPLETE_EXECUTING")
            )
        }
    }

    @After
    fun stopServer() = server.close()

    /**
     * Returns the WorkInfo once the work has finished, or after 10_000 ms. An unfinished WorkInfo
     * then fails the state assertion instead of hanging the test.
     */
    private fun runDownload(input: OneTimeWorkRequest): WorkInfo {
        val workManager = WorkManager.getInstance(app)
        workManager.enqueue(input)
        val deadline = System.currentTimeMillis() + 10_000
        while (true) {
            // Idling the main looper runs anything posted to the main thread before the state is
            // read.
            shadowOf(Looper.getMainLooper()).idle()
            val info = workManager.getWorkInfoById(input.id).get()!!
            if (info.state.isFinished || System.currentTimeMillis() > deadline) return info
            // Waits 20 ms between polls, which allows about 500 polls before the deadline.
            Thread.sleep(20)
        }
    }

    private fun download(articleId: String) =
        runDownload(OneTimeWorkRequestBuilder<ArticleDownloadWorker>().setInputData(workDataOf("ARTICLE_ID" to articleId)).build())

    /**
     * The !! fails the test when no download row exists for the id.
     */
    private fun stateOf(articleId: String) = app.articleDownloadDao.findDownload(articleId).blockingGet()!!.downloadState

    @Test
    fun aKnownArticleIsFetchedShownInProgressAndMarkedComplete() {
        assertEquals(WorkInfo.State.SUCCEEDED, download("1001").state)
        assertEquals(listOf("/articles/1001"), server.requests)
        assertEquals(DownloadState.COMPLETE_SUCCESS, stateOf("1001"))
        // The progress notification is looked up by tag and id, with the article id as its tag.
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        assertNotNull(notifications.getNotification("1001", EntityDownloadWorker.PROGRESS_NOTIFICATION_ID))
    }

    @Test
    fun anUnknownArticleIsFetchedTwiceAndMarkedFailed() {
        assertEquals(WorkInfo.State.FAILED, download("9999").state)
        // The two identical paths show that the worker tries again once after the 404 before it
        // fails.
        assertEquals(listOf("/articles/9999", "/articles/9999"), server.requests)
        assertEquals(DownloadState.COMPLETE_ERROR, stateOf("9999"))
    }

    @Test
    fun aStoppedDownloadLetsTheNextOneRun() {
        // This worker runs outside WorkManager and is stopped partway through, and the download
        // enqueued afterwards for the same article must still succeed.
        val stopped = TestListenableWorkerBuilder<ArticleDownloadWorker>(app, workDataOf("ARTICLE_ID" to "1001")).build()
        stopped.startWork()
        stopped.stop(WorkInfo.STOP_REASON_CANCELLED_BY_APP)
        assertEquals(WorkInfo.State.SUCCEEDED, download("1001").state)
    }

    @Test
    fun aRequestWithoutArticleIdFails() {
        // With no input data, the work fails before any request reaches the server.
        assertEquals(WorkInfo.State.FAILED, runDownload(OneTimeWorkRequestBuilder<ArticleDownloadWorker>().build()).state)
        assertEquals(emptyList<String>(), server.requests)
    }
}
