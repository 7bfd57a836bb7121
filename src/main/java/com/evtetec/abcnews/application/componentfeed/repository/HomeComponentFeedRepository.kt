/*
 * Decorates another component feed repository by adding query parameters to remote feed URLs
 * before delegating to it. For page and content fetches, addParamsToUrl first reads the current
 * daypart configuration and appends it together with the ad profile. The rewritten URL is then
 * handed on through flatMapObservable. Download sources are rejected, and placeholder content is
 * forwarded untouched.
 */
package com.evtetec.abcnews.application.componentfeed.repository

import android.net.Uri
import com.evtetec.abcnews.daypart.DaypartConfigurationRepository
import com.evtetec.componentfeed.viewmodel.repository.ComponentFeedRepository
import com.evtetec.extensions.appendQueryParameters
import com.evtetec.model.core.DataSource
import com.evtetec.model.core.Filter
import com.evtetec.model.core.SortOption
import com.evtetec.model.core.ViewOption
import com.evtetec.prism.card.CardData
import com.evtetec.prism.card.CardPage
import com.evtetec.prism.card.ComponentDetail
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single

/**
 * The adProfile value is sent as the ap parameter on every remote URL this class builds.
 */
class HomeComponentFeedRepository(
    private val defaultRepository: ComponentFeedRepository,
    private val daypartRepository: DaypartConfigurationRepository,
    private val adProfile: String
) : ComponentFeedRepository {

    /**
     * Only the first value is taken, so the Single emits one URL; with no value it is blank. The
     * ap parameter is always added; daypart only when that value is non-blank.
     */
    private fun addParamsToUrl(url: String): Single<String> {
        return daypartRepository.configurations()
            .first("")
            .map { configByTime ->
                if (configByTime.isNotBlank()) {
                    Uri.parse(url)
                        .appendQueryParameters(
                            mapOf(
                                "daypart" to configByTime,
                                "ap" to adProfile
                            )
                        ).toString()
                } else {
                    Uri.parse(url)
                        .appendQueryParameters(mapOf("ap" to adProfile)).toString()
                }
            }
    }

    override fun fetchPage(dataSource: DataSource, page: String, count: Int,
                           filters: List<Filter>, sortOption: SortOption?, viewOptions: List<ViewOption>): Observable<CardPage> {
        // error throws IllegalStateException as soon as fetchPage is called, before any Observable
        // exists, so a Download source surfaces as a thrown exception rather than an onError
        // signal.
        return when(dataSource) {
            is DataSource.Download -> error("This Repository doesn't support Downloads")
            is DataSource.Remote -> {
                // The daypart lookup runs at subscription time. Nothing is requested from the
                // default repository until the rewritten URL is emitted, and each new subscription
                // repeats the lookup.
                addParamsToUrl(dataSource.url)
                    .flatMapObservable { url ->
                        defaultRepository.fetchPage(
                            dataSource.withUrl(url),
                            page,
                            count,
                            filters,
                            sortOption
                        )
                    }
            }
        }
    }

    /**
     * Placeholder fetches skip URL rewriting and go straight to the default repository.
     */
    override fun fetchPlaceholderContent(placeholderComponentData: CardData.Placeholder<out ComponentDetail.Content.Placeholder>): Maybe<CardData<out ComponentDetail>> {
        return defaultRepository.fetchPlaceholderContent(placeholderComponentData)
    }

    /**
     * Follows the same flow as fetchPage but without paging arguments; a Download source again
     * throws at call time instead of producing an erroring Observable.
     */
    override fun fetchContent(dataSource: DataSource, filters: List<Filter>, sortOption: SortOption?,
                               viewOptions: List<ViewOption>): Observable<CardPage> =
        when(dataSource) {
            is DataSource.Download -> error("This Repository doesn't support Downloads")
            is DataSource.Remote -> addParamsToUrl(dataSource.url)
                .flatMapObservable { url ->
                    defaultRepository.fetchContent(
                        dataSource.withUrl(url),
                        filters,
                        sortOption
                    )
                }
        }
}
