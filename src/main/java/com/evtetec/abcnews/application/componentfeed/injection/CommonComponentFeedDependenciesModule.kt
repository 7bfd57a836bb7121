/*
 * Dagger module that wires the component feed. It builds each card layout, registers the layouts
 * in one ComponentCatalog and supplies the feed configuration, personalization and inline video
 * playback objects. Layouts that need other cards take Provider<ComponentCatalog> and call get()
 * only when a binder is created, which lets the catalog depend on those same layouts. The inline
 * video layouts, the VideoPlayerFocusManager and the ScrollPlaybackSettingsRepository binding all
 * draw on InlineAutoPlaySettingsRepository. Their tap and volume streams are filtered from the
 * media event relay and the MviRelay.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.app.Application
import android.util.TypedValue
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evtetec.abcnews.application.cards.createInlineVideoEnhancedStackedCardLayout
import com.evtetec.abcnews.application.cards.createInlineVideoRegularStackedCardLayout
import com.evtetec.abcnews.application.componentfeed.ComponentFeedPersonalizationResolver
import com.evtetec.abcnews.application.componentfeed.repository.InlineAutoPlaySettingsRepository
import com.evtetec.abcnews.application.injection.AdSubcomponent
import com.evtetec.abcnews.application.injection.CardSubcomponent
import com.evtetec.abcnews.application.injection.CastSubcomponent
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.personalization.AbcComponentPersonalization
import com.evtetec.activity.home.injection.HomeMviSubcomponent
import com.evtetec.component.personalization.ComponentPersonalization
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.componentfeed.view.ComponentFeedConfiguration
import com.evtetec.cuento.ad.display.CachingDisplayAdBinderSourceCatalog
import com.evtetec.cuento.ad.display.DisplayAdBinderSourceCatalog
import com.evtetec.extension.rx.timeoutWithDefault
import com.evtetec.following.model.Follow
import com.evtetec.helper.app.ActivityHelper
import com.evtetec.helper.app.StringHelper
import com.evtetec.media.common.relay.MediaPlayerCommandRelay
import com.evtetec.media.common.relay.MediaPlayerEventRelay
import com.evtetec.media.common.relay.VideoPlayerRelay
import com.evtetec.media.common.video.ScrollPlaybackSettingsRepository
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.model.abcnews.AbcBlogComponentDetail
import com.evtetec.model.abcnews.AbcBreakingNewsComponentDetail
import com.evtetec.model.abcnews.AbcWeatherComponentDetail
import com.evtetec.model.core.ImageGalleryCardContent
import com.evtetec.model.core.VideoCardContent
import com.evtetec.mvi.relay.KeyEventVolumeEvent
import com.evtetec.mvi.relay.MviRelay
import com.evtetec.mvi.relay.PictureInPictureEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.pinwheel.v2.visibilityevents.VisibilityEventsGeneratorRecyclerViewOnScrollListener
import com.evtetec.prism.card.CardComponent
import com.evtetec.prism.card.CardFormat
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.card.ComponentDetail
import com.evtetec.prism.card.personalization.Personalization
import com.evtetec.prism.cards.ui.ImageGalleryEnhancedCardBinder
import com.evtetec.prism.cards.ui.ImageGalleryRegularCardBinder
import com.evtetec.prism.cards.ui.PrismGroupCardBinder
import com.evtetec.prism.cards.ui.helper.ImageResourceIdProvider
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerViewStylist
import com.evtetec.prism.ui.AbcBlogComponentBinder
import com.evtetec.prism.ui.AbcBreakingNewsComponentBinder
import com.evtetec.prism.ui.AbcComponentFeedGroupPlaceholderCardBinder
import com.evtetec.prism.ui.GroupPlaceholderErrorCardBinder
import com.evtetec.prism.ui.PlaceholderCardBinder
import com.evtetec.prism.ui.createAdSlotComponentLayout
import com.evtetec.prism.ui.createInlineVideoPlayerParams
import com.evtetec.prism.ui.createNodeCardLayout
import com.evtetec.prism.ui.weather.AbcWeatherCardBinder
import com.dtci.prism.abcnews.R
import dagger.Module
import dagger.Provides
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import javax.inject.Provider

@Module
class CommonComponentFeedDependenciesModule {

    /**
     * Any FragmentManager injected from this module is the feed fragment's child manager, and the
     * inline video layouts below receive it.
     */
    @Provides
    fun provideChildFragmentManager(fragment: ComponentFeedFragment): FragmentManager = fragment.childFragmentManager

    /**
     * Passing a Provider rather than the catalog itself lets Dagger build this layout before the
     * catalog that registers it.
     */
    @Provides
    fun provideNodeCardLayout(
        componentCatalogProvider: Provider<ComponentCatalog>,
        application: Application,
        cardSubcomponent: CardSubcomponent,
        imageResourceIdProvider: ImageResourceIdProvider
    ): CardComponent<ComponentDetail.Standard.Node> =
        createNodeCardLayout(
            application,
            componentCatalogProvider,
            cardSubcomponent.nodeCardDependency(),
            imageResourceIdProvider = imageResourceIdProvider
        )

    /**
     * get() runs inside the lambda, once per binder, not when the layout is provided. Calling it
     * here would try to build the catalog, which itself needs this layout.
     */
    @Provides
    fun provideCardLayoutGroupPlaceholder(
        cardCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: RecyclerViewStylist
    ): CardComponent<ComponentDetail.Card.GroupPlaceholder> = CardComponent(R.layout.group_placeholder_card) { view ->
        AbcComponentFeedGroupPlaceholderCardBinder(
            view,
            cardCatalogProvider.get(),
            recyclerViewStylist
        )
    }

    /**
     * Error variant of the group placeholder; its binder needs only the view.
     */
    @Provides
    fun provideCardLayoutGroupPlaceholderError(): CardComponent<ComponentDetail.Card.GroupPlaceholder.Error> =
        CardComponent(R.layout.group_placeholder_error_card) { view ->
            GroupPlaceholderErrorCardBinder(view)
        }

    @Provides
    fun provideCardLayoutPlaceholder(): CardComponent<ComponentDetail.Card.Placeholder> =
        CardComponent(R.layout.placeholder_card) { view ->
            PlaceholderCardBinder(view)
        }

    /**
     * A fresh pool is built on every call. The group layout captures one pool in its lambda, so
     * every group binder made from that layout shares it.
     */
    @Provides
    fun provideRecycledViewPool(): RecyclerView.RecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * The catalog is again resolved per binder, for the same reason as in the group placeholder
     * layout.
     */
    @Provides
    fun provideCardGroupLayout(
        componentCatalogProvider: Provider<ComponentCatalog>,
        recyclerViewStylist: RecyclerViewStylist,
        recycledViewPool: RecyclerView.RecycledViewPool,
        imageResourceIdProvider: ImageResourceIdProvider
    ): CardComponent<ComponentDetail.Card.Group> =
        CardComponent(R.layout.group_card) { view ->
            PrismGroupCardBinder(
                recycledViewPool,
                view,
                componentCatalogProvider.get(),
                recyclerViewStylist,
                imageResourceIdProvider
            )
        }

    /**
     * Each binder gets its own ActivityHelper wrapping the injected activity.
     */
    @Provides
    fun provideBreakingNewsComponentLayout(activity: AppCompatActivity): CardComponent<AbcBreakingNewsComponentDetail> =
        CardComponent(R.layout.breaking_news_component) { view ->
            AbcBreakingNewsComponentBinder(view, ActivityHelper(activity))
        }

    @Provides
    fun provideBlogComponentLayout(): CardComponent<AbcBlogComponentDetail> =
        CardComponent(R.layout.blog_component) { view -> AbcBlogComponentBinder(view) }

    @Provides
    fun provideAdSlotComponentLayout(
        adCatalog: DisplayAdBinderSourceCatalog
    ): CardComponent<ComponentDetail.Standard.AdSlot> =
        createAdSlotComponentLayout(adCatalog)

    @Provides
    fun provideAbcWeatherComponentLayout(): CardComponent<AbcWeatherComponentDetail> =
        CardComponent(R.layout.weather_card) { view -> AbcWeatherCardBinder(view) }

    /**
     * The subcomponent's catalog is wrapped in CachingDisplayAdBinderSourceCatalog. The ad slot
     * layout receives this wrapped catalog.
     */
    @Provides
    fun provideAdCatalog(adSubcomponent: AdSubcomponent): DisplayAdBinderSourceCatalog =
        CachingDisplayAdBinderSourceCatalog(adSubcomponent.adBinderSourceCatalog())

    /**
     * Registers layouts in a builder keyed by detail class and, for cards, also by CardFormat and
     * content class; the subcomponent's catalogDependency is passed alongside. One detail class
     * can map to several layouts that differ by format or content. For example, Card.Regular
     * resolves to the inline video layout for STACKED with VideoCardContent, and to the gallery
     * layout for IMMERSIVE with ImageGalleryCardContent.
     */
    @Provides
    fun provideCardCatalog(
        cardSubcomponent: CardSubcomponent,
        nodeCardLayout: CardComponent<ComponentDetail.Standard.Node>,
        groupCardLayout: CardComponent<ComponentDetail.Card.Group>,
        groupPlaceholderCardLayout: CardComponent<ComponentDetail.Card.GroupPlaceholder>,
        groupPlaceholderErrorCardLayout: CardComponent<ComponentDetail.Card.GroupPlaceholder.Error>,
        inlineVideoCardRegularLayout: CardComponent<ComponentDetail.Card.Regular>,
        inlineVideoCardEnhancedLayout: CardComponent<ComponentDetail.Card.Enhanced>,
        placeholderCardLayout: CardComponent<ComponentDetail.Card.Placeholder>,
        regularImageGalleryCardLayout: CardComponent<ComponentDetail.Card.Regular>,
        enhancedImageGalleryCardLayout: CardComponent<ComponentDetail.Card.Enhanced>,
        blogComponentLayout: CardComponent<AbcBlogComponentDetail>,
        breakingNewsComponentLayout: CardComponent<AbcBreakingNewsComponentDetail>,
        adSlotComponentLayout: CardComponent<ComponentDetail.Standard.AdSlot>,
        weatherComponentLayout: CardComponent<AbcWeatherComponentDetail>
    ): ComponentCatalog =
        ComponentCatalog.Default(
            cardSubcomponent.catalogDependency(),
            ComponentCatalog.Builder().apply {
                // Group uses one layout for both STACKED and GRID, with Any as the content class.
                register(ComponentDetail.Card.Group::class.java, CardFormat.STACKED, Any::class.java, groupCardLayout)
                register(ComponentDetail.Card.Group::class.java, CardFormat.GRID, Any::class.java, groupCardLayout)
                // Registered by class alone, with no format or content key. Blog, breaking news,
                // ad slot and weather below use the same form.
                register(ComponentDetail.Standard.Node::class.java, nodeCardLayout)
                register(
                    ComponentDetail.Card.GroupPlaceholder::class.java,
                    CardFormat.STACKED,
                    Any::class.java,
                    groupPlaceholderCardLayout
                )
                register(
                    ComponentDetail.Card.GroupPlaceholder.Error::class.java,
                    CardFormat.STACKED,
                    Any::class.java,
                    groupPlaceholderErrorCardLayout
                )
                // Regular stacked cards with VideoCardContent get the inline video layout. The
                // IMMERSIVE gallery entry below keys the same detail class by a different format
                // and content.
                register(
                    ComponentDetail.Card.Regular::class.java,
                    CardFormat.STACKED,
                    VideoCardContent::class.java,
                    inlineVideoCardRegularLayout
                )
                // Enhanced counterpart of the entry above.
                register(
                    ComponentDetail.Card.Enhanced::class.java,
                    CardFormat.STACKED,
                    VideoCardContent::class.java,
                    inlineVideoCardEnhancedLayout
                )
                // Placeholder is registered only for the INLINE format.
                register(ComponentDetail.Card.Placeholder::class.java, CardFormat.INLINE, Any::class.java, placeholderCardLayout)
                // Both gallery entries use IMMERSIVE with ImageGalleryCardContent. Their providers
                // inflate the same image_gallery_card layout and differ only in binder.
                register(
                    ComponentDetail.Card.Regular::class.java,
                    CardFormat.IMMERSIVE,
                    ImageGalleryCardContent::class.java,
                    regularImageGalleryCardLayout
                )
                register(
                    ComponentDetail.Card.Enhanced::class.java,
                    CardFormat.IMMERSIVE,
                    ImageGalleryCardContent::class.java,
                    enhancedImageGalleryCardLayout
                )
                register(AbcBlogComponentDetail::class.java, blogComponentLayout)
                register(AbcBreakingNewsComponentDetail::class.java, breakingNewsComponentLayout)
                register(ComponentDetail.Standard.AdSlot::class.java, adSlotComponentLayout)
                register(AbcWeatherComponentDetail::class.java, weatherComponentLayout)
            }
        )

    @Provides
    fun provideComponentPersonalization(stringHelper: StringHelper): ComponentPersonalization =
        AbcComponentPersonalization(stringHelper)

    /**
     * Each injection gets a new ComponentFeedPersonalizationResolver.
     */
    @Provides
    fun provideCardPersonalization(): Personalization.Resolver {
        return ComponentFeedPersonalizationResolver()
    }

    /**
     * The app bar configuration is a ScrollThreshold whose value comes from a resource. The app
     * bar starts as APPBAR_GONE, swipe refresh and paging are enabled, and the injected visibility
     * listener is attached.
     */
    @Provides
    fun provideComponentFeedConfiguration(
        application: Application,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ): ComponentFeedConfiguration =
        ComponentFeedConfiguration(
            appBarConfiguration = ComponentFeedConfiguration.AppBarConfiguration.ScrollThreshold(
                TypedValue().apply {
                    // getValue with resolveRefs set to true follows resource references while
                    // filling this TypedValue. run { float } then reads its float field as the
                    // threshold.
                    application.resources.getValue(
                        R.dimen.appbar_last_video_scroll_progress_condition,
                        this,
                        true
                    )
                }.run { float }
            ),
            appbarState = ComponentFeedConfiguration.AppBarState.APPBAR_GONE,
            swipeRefreshLayout = true,
            visibilityScrollListener = visibilityScrollListener,
            pagingEnabled = true
        )

    // Followed interests, topics and locations as personalization keys; falls back to none on timeout or error.
    @Provides
    fun provideInterestObservable(serviceSubcomponent: ServiceSubcomponent): Observable<Map<String, Any>> =
        serviceSubcomponent.followingRepository().following()
            .retry(1)
            .timeoutWithDefault(emptySet(), 10, TimeUnit.SECONDS)
            .onErrorResumeNext(Observable.just(emptySet()))
            .map<Map<String, Any>> {
                // Keeps only INTEREST, TOPIC and LOCATION follows and maps each to a key, with
                // true as its value. For example, id 42 becomes "$following_interests_42"; the
                // backslash keeps the dollar sign literal. An empty set, including the fallback,
                // gives an empty map. distinctUntilChanged after the map drops any key map equal
                // to the previous one.
                it.asSequence()
                    .filter { follow ->
                        follow.type in listOf(Follow.Type.INTEREST, Follow.Type.TOPIC, Follow.Type.LOCATION)
                    }
                    .map { follow -> "\$following_interests_${follow.id}" }
                    .associate { it to true }
            }
            .distinctUntilChanged()

    /**
     * Both gallery layouts inflate image_gallery_card; this one uses the regular binder.
     */
    @Provides
    fun provideRegularImageGalleryCard(): CardComponent<ComponentDetail.Card.Regular> =
        CardComponent(R.layout.image_gallery_card) { view -> ImageGalleryRegularCardBinder(view) }

    @Provides
    fun provideEnhancedImageGalleryCard(): CardComponent<ComponentDetail.Card.Enhanced> =
        CardComponent(R.layout.image_gallery_card) { view -> ImageGalleryEnhancedCardBinder(view) }

    /**
     * Its inputs are reached through the service and cast subcomponents. This single type also
     * serves as ScrollPlaybackSettingsRepository and feeds the focus manager and both inline video
     * layouts.
     */
    @Provides
    fun provideInlineAutoPlaySettingsRepository(
        serviceSubcomponent: ServiceSubcomponent,
        castSubcomponent: CastSubcomponent,
        pictureInPictureSubject: io.reactivex.subjects.a<PictureInPictureEvent>,
        scrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener
    ) = InlineAutoPlaySettingsRepository(
        serviceSubcomponent.autoPlaySettingsService(),
        pictureInPictureSubject,
        scrollListener,
        castSubcomponent.castStateRepository()
    )

    /**
     * ::createInlineVideoPlayerParams is passed as a function reference, so the focus manager
     * builds player params by calling it. The ViewModel comes from the fragment's ViewModelStore,
     * as provided below.
     */
    @Provides
    fun provideVideoFocusManager(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        scrollPlaybackSettingsRepository: ScrollPlaybackSettingsRepository,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel
    ) = VideoPlayerFocusManager(
        mediaPlayerCommandRelay,
        mediaPlayerEventRelay,
        ::createInlineVideoPlayerParams,
        scrollPlaybackSettingsRepository = scrollPlaybackSettingsRepository,
        autoPlaySettingsRepository = autoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel = videoPlayerFocusMangerViewModel
    )

    /**
     * Binds the ScrollPlaybackSettingsRepository interface to InlineAutoPlaySettingsRepository,
     * which must therefore implement it; no separate implementation is built.
     */
    @Provides
    fun provideScrollPlaybackSettingsRepository(
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository
    ): ScrollPlaybackSettingsRepository =
        autoPlaySettingsRepository

    /**
     * The tap stream is the media event relay's events, filtered to PlayerTap by playerTapEvents.
     * Volume events come from provideKeyEventVolumeRelay.
     */
    @Provides
    fun provideInlineVideoCardRegularLayout(
        fragmentManager: FragmentManager,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<KeyEventVolumeEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): CardComponent<ComponentDetail.Card.Regular> =
        createInlineVideoRegularStackedCardLayout(
            fragmentManager,
            visibilityScrollListener,
            keyEventVolumeRelay,
            mediaPlayerEventRelay.events().playerTapEvents(),
            videoFocusManager,
            autoPlaySettingsRepository
        )

    /**
     * Takes the same inputs as the regular layout and builds the enhanced stacked inline video
     * layout.
     */
    @Provides
    fun provideInlineVideoCardEnhancedLayout(
        fragmentManager: FragmentManager,
        visibilityScrollListener: VisibilityEventsGeneratorRecyclerViewOnScrollListener,
        keyEventVolumeRelay: Observable<KeyEventVolumeEvent>,
        videoFocusManager: VideoPlayerFocusManager,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        mediaPlayerEventRelay: MediaPlayerEventRelay
    ): CardComponent<ComponentDetail.Card.Enhanced> =
        createInlineVideoEnhancedStackedCardLayout(
            fragmentManager,
            visibilityScrollListener,
            keyEventVolumeRelay,
            mediaPlayerEventRelay.events().playerTapEvents(),
            videoFocusManager,
            autoPlaySettingsRepository
        )

    /**
     * Built with the computation scheduler first and the Android main-thread scheduler second,
     * matching the listener's constructor order.
     */
    @Provides
    fun provideVisibilityScrollListener() =
        VisibilityEventsGeneratorRecyclerViewOnScrollListener(
            Schedulers.computation(),
            AndroidSchedulers.mainThread()
        )

    /**
     * Narrows the MviRelay to KeyEventVolumeEvent instances, which the inline video layouts take
     * as their volume stream.
     */
    @Provides
    fun provideKeyEventVolumeRelay(relay: MviRelay): Observable<KeyEventVolumeEvent> =
        relay.eventsOfType(KeyEventVolumeEvent::class.java)

    /**
     * The relay comes from the home MVI subcomponent, so the volume events are the ones published
     * on that relay.
     */
    @Provides
    fun provideMviRelay(homeMviSubcomponent: HomeMviSubcomponent): MviRelay = homeMviSubcomponent.mviRelay()

    /**
     * ViewModelProvider keyed on the fragment returns the VideoPlayerFocusManagerViewModel already
     * in the fragment's ViewModelStore, if there is one. The factory lambda runs only when none is
     * stored, so the same instance survives configuration changes while the fragment lives.
     */
    @Provides
    fun provideVideoPlayerFocusMangerViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder().add(
                VideoPlayerFocusManagerViewModel::class.java
            ) { VideoPlayerFocusManagerViewModel() }.build()
        ).get(VideoPlayerFocusManagerViewModel::class.java)
    }
}

/** Keeps only the player tap events of this stream. */
fun <T : Any> Observable<T>.playerTapEvents(): Observable<VideoPlayerRelay.PlayerTap> =
    filter { it is VideoPlayerRelay.PlayerTap }.map { it as VideoPlayerRelay.PlayerTap }
