/*
 * Runs one article download as background work. It marks the stored download as executing, fetches
 * the article with one retry, shows a progress notification while holding a semaphore, then marks
 * the download as successful. Any failure in that chain is logged, the state is set to error, and
 * a failure result is returned instead of an error. The semaphore is released when the stream ends
 * and again when the work is stopped. The article id comes from the input data; the DAO and
 * repository come from the application object.
 */
package com.evtetec.persistence.article.work

import android.content.Context
import androidx.work.WorkerParameters
import com.evtetec.abcnews.NewsApplication
import com.evtetec.log.AppLog
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.article.persistence.ArticleDownloadDao
import com.evtetec.model.article.persistence.updateArticleDownloadState
import com.evtetec.model.core.DownloadState
import com.evtetec.persistence.core.work.DownloadSemaphore
import com.evtetec.persistence.core.work.EntityDownloadWorker
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers

class ArticleDownloadWorker(appContext: Context, workerParams: WorkerParameters) :
    EntityDownloadWorker<Any>(appContext, workerParams) {

    /**
     * Read at construction, so a worker started without the id throws before createWork runs.
     */
    private val articleId: String = inputData.getString("ARTICLE_ID")
        ?: throw IllegalArgumentException("Cannot launch Article download without an Article id.")
    /**
     * Both casts require the application to be a NewsApplication, or construction fails with
     * ClassCastException.
     */
    private val articleDownloadDao: ArticleDownloadDao = (applicationContext as NewsApplication).articleDownloadDao
    private val articleRepository: ArticleRepository = (applicationContext as NewsApplication).articleRepository
    private val semaphore = DownloadSemaphore()

    override fun createWork(): Single<Result> {
        // Each step starts only after the previous one completes: foreground, executing state,
        // fetch, notification, success state.
        return Completable.fromAction {
            setForegroundAsync(createForegroundInfo(createNotificationBuilder().build()))
        }
            .andThen(updateDownloadStateCompletable(articleId, DownloadState.INCOMPLETE_EXECUTING))
            .andThen(articleRepository.getArticle(articleId).retry(1L))
            .flatMapCompletable { workArticle ->
                Completable.fromAction {
                    showProgressNotification(createNotificationManager(), createNotificationBuilder(), workArticle.id)
                }
                    // The download holds the semaphore until the work ends or is stopped.
                    .doOnSubscribe { semaphore.acquire() }
            }
            .andThen(updateDownloadStateCompletable(articleId, DownloadState.COMPLETE_SUCCESS))
            .toSingle {
                AppLog.info().log("Article download success: $articleId")
                Result.success()
            }
            .onErrorResumeNext { throwable ->
                AppLog.error().logException(throwable, "Article download failed: $articleId")
                // The error state is written before failure is returned; if that write fails too,
                // the Single ends with that error instead.
                updateDownloadStateCompletable(articleId, DownloadState.COMPLETE_ERROR)
                    .hide()
                    .andThen(Single.just(Result.failure()))
            }
            .doFinally {
                // doFinally runs on success, error or disposal.
                semaphore.release()
            }
            .subscribeOn(Schedulers.io())
    }

    override fun onStopped() {
        super.onStopped()
        // Stopping the work also releases the semaphore, in addition to the stream's own release.
        semaphore.release()
    }

    private fun updateDownloadStateCompletable(articleId: String, downloadState: DownloadState): Completable {
        // hide() wraps the DAO's Completable so that downstream operators see only a plain
        // Completable.
        return articleDownloadDao.updateArticleDownloadState(articleId, downloadState).hide()
    }
}
