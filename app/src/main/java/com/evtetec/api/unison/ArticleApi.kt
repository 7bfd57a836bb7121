/*
 * Retrofit interface that fetches one article as a Single, with the whole address given on each
 * call through @Url.
 */
package com.evtetec.api.unison

import com.evtetec.model.article.Article
import io.reactivex.Single
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The content API: url is the article's address.
 */
interface ArticleApi {
    @GET
    fun article(@Url url: String): Single<Article>
}
