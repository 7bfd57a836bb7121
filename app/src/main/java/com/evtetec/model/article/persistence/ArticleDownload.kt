package com.evtetec.model.article.persistence

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.evtetec.model.core.DownloadState

/**
 * The download of one article for offline reading.
 */
@Entity(tableName = "article_download")
data class ArticleDownload(
    @PrimaryKey val articleId: String,
    val downloadState: DownloadState
)
