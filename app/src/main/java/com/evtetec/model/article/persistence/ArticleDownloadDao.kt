/*
 * Room access to the article_download table: look up one download by article id, or update the row
 * matched by its primary key articleId. @Update never inserts, so a download with no row emits 0.
 */
package com.evtetec.model.article.persistence

import androidx.room.Dao
import androidx.room.Query
import androidx.room.Update
import io.reactivex.Maybe
import io.reactivex.Single

@Dao
interface ArticleDownloadDao {
    /**
     * Empty when the article has no download.
     */
    @Query("SELECT * FROM article_download WHERE articleId = :articleId")
    fun findDownload(articleId: String): Maybe<ArticleDownload>

    /**
     * Emits the number of rows updated.
     */
    @Update
    fun updateDownload(download: ArticleDownload): Single<Int>
}
