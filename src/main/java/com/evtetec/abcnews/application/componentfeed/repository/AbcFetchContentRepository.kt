/*
 * Resolves a typed content reference into its item by choosing a repository from the reference's
 * class and fetching by the reference id. The public fetchContent routes to one private helper per
 * supported class, and each helper turns a repository Single into a VideoSource.Item. Unsupported
 * classes complete empty instead of failing.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import com.evtetec.component.personalization.repository.ContentRepository
import com.evtetec.model.abcnews.Weather
import com.evtetec.model.article.Article
import com.evtetec.model.article.ArticleRepository
import com.evtetec.model.core.MediaSource
import com.evtetec.model.core.Photo
import com.evtetec.model.core.VideoSource
import com.evtetec.model.core.repository.PhotoRepository
import com.evtetec.model.entity.blog.Blog
import com.evtetec.model.entity.blog.BlogEntry
import com.evtetec.model.entity.blog.BlogRepository
import com.evtetec.model.media.MediaItem
import com.evtetec.model.media.VideoRepository
import io.reactivex.Maybe
import io.reactivex.Single

/**
 * Implementation of [ContentRepository] to fetch content required for personalization.
 *
 * Uses the [VideoSource.Reference] to know the type of Content to fetch.
 */
class AbcFetchContentRepository(
    private val articleRepository: ArticleRepository,
    private val photoRepository: PhotoRepository,
    private val videoRepository: VideoRepository,
    private val blogRepository: BlogRepository,
    private val weatherRepository: WeatherRepository
) : ContentRepository {

    /**
     * Each fetch helper only wraps the repository's value in VideoSource.Item, so an error from
     * the repository reaches the caller unchanged.
     */
    private fun fetchArticle(id: String): Single<VideoSource.Item<Article>> {
        return articleRepository.getArticle(id).map { VideoSource.Item(it) }
    }

    private fun fetchBlog(id: String): Single<VideoSource.Item<Blog>> {
        return blogRepository.getBlog(id).map { VideoSource.Item(it) }
    }

    private fun fetchBlogEntry(id: String): Single<VideoSource.Item<BlogEntry>> {
        return blogRepository.getBlogEntry(id).map { VideoSource.Item(it) }
    }

    private fun fetchPhoto(id: String): Single<VideoSource.Item<Photo>> {
        return photoRepository.getPhoto(id).map { VideoSource.Item(it) }
    }

    private fun fetchVideo(id: String): Single<VideoSource.Item<MediaItem>> {
        return videoRepository.getVideo(id).map { VideoSource.Item(it) }
    }

    /**
     * Here the reference id is used as the weather URL, and the resulting Weather keeps that URL
     * next to the fetched value.
     */
    private fun fetchWeather(url: String): Single<VideoSource.Item<Weather>> {
        return weatherRepository.getWeather(url).map { VideoSource.Item(Weather(url, it)) }
    }

    /**
     * toMaybe lets the supported and unsupported branches share one Maybe type; the final cast is
     * unchecked under erasure and relies on each branch returning the item class the reference
     * names.
     */
    override fun <T : MediaSource> fetchContent(reference: VideoSource.Reference<T>): Maybe<VideoSource.Item<T>> {
        // Matching compares exact KClass values, so a reference whose type is, for example, a
        // subclass of Article takes the else branch and yields an empty Maybe.
        return when (reference.type.kotlin) {
            Article::class -> fetchArticle(reference.id).toMaybe()
            Photo::class -> fetchPhoto(reference.id).toMaybe()
            MediaItem::class -> fetchVideo(reference.id).toMaybe()
            Blog::class -> fetchBlog(reference.id).toMaybe()
            BlogEntry::class -> fetchBlogEntry(reference.id).toMaybe()
            Weather::class -> fetchWeather(reference.id).toMaybe()
            else -> Maybe.empty()
        }.map { it as VideoSource.Item<T> }
    }
}
