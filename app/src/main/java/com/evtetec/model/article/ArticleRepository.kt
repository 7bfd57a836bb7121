/*
 * Fetches one article by first resolving the article endpoint and then requesting the endpoint, a
 * slash and the id; for endpoint "e" and id "7" the address is "e/7". An error in either step ends
 * the Single.
 */
package com.evtetec.model.article

import com.evtetec.abcnews.application.configuration.endpoint.EndpointRepository
import com.evtetec.api.unison.ArticleApi
import io.reactivex.Single

/**
 * Articles from the content API, at the article endpoint followed by the article's id.
 */
class ArticleRepository(
    private val endpointRepository: EndpointRepository,
    private val articleApi: ArticleApi
) {
    fun getArticle(id: String): Single<Article> =
        endpointRepository.articleEndpoint()
            .flatMap { articleApi.article("$it/$id") }
}
