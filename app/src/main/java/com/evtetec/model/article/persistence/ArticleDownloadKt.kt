/*
 * Adds a DAO extension that rewrites one article's stored download with a new state, keeping its
 * other fields.
 */
package com.evtetec.model.article.persistence

import com.evtetec.model.core.DownloadState
import io.reactivex.Completable

// Sets the download state of an article's stored download.
fun ArticleDownloadDao.updateArticleDownloadState(
    articleId: String,
    downloadState: DownloadState
): Completable {
    // Reads the stored record, copies it with only the state changed and writes it back, then
    // drops the written value so callers see only completion or error.
    return findDownload(articleId)
        .map { download -> download.copy(downloadState = downloadState) }
        .flatMapSingle { updated -> updateDownload(updated) }
        .ignoreElement()
}
