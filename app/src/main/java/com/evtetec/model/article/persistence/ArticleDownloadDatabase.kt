/*
 * Room database with just the article_download table, at schema version 1; Room generates its DAO.
 */
package com.evtetec.model.article.persistence

import androidx.room.Database
import androidx.room.RoomDatabase

@Database(entities = [ArticleDownload::class], version = 1, exportSchema = false)
abstract class ArticleDownloadDatabase : RoomDatabase() {
    abstract fun articleDownloadDao(): ArticleDownloadDao
}
