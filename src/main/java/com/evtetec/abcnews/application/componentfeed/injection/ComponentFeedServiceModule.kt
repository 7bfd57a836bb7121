/*
 * Factory methods for the component feed's data side: the component API and feed repository, the
 * daypart and home layout repositories, and live component updates over a Fastcast WebSocket. The
 * updates start in FastcastWebSocketTopicSubscriptionRepository, which takes the configured topic,
 * the server details repository, an OkHttp client, a backoff config and the kill switch. From
 * there they flow into FastcastComponentUpdatesRepository, which uses FastcastDeserializer.
 * MappedComponentUpdatesRepository then routes them by entity class. The kill switch has a 20
 * second timeout and is handed out again under the FastcastKillSwitch interface.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import android.content.res.AssetManager
import com.evtetec.abcnews.application.componentfeed.repository.DefaultComponentFeedRepository
import com.evtetec.abcnews.application.componentfeed.repository.HomeLayoutRepository
import com.evtetec.abcnews.application.injection.ServiceSubcomponent
import com.evtetec.abcnews.application.injection.service.ConfigurationSubcomponent
import com.evtetec.abcnews.application.repository.helper.AssociatedEntityStoreRegistry
import com.evtetec.abcnews.blog.layout.FastcastDeserializer
import com.evtetec.abcnews.daypart.DaypartConfigurationRepository
import com.evtetec.api.unison.component.ComponentApi
import com.evtetec.api.unison.entity.layout.EntityLayoutApi
import com.evtetec.componentfeed.viewmodel.repository.ComponentFeedRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdatesRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.FastcastComponentUpdatesRepository
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.MappedComponentUpdatesRepository
import com.evtetec.fastcast.FastcastWebSocketTopicSubscriptionRepository
import com.evtetec.fastcast.android.connection.killswitch.CloseOnNoActivityFastcastWebSocketConnectionKillSwitch
import com.evtetec.fastcast.common.FastcastTimeout
import com.evtetec.fastcast.connection.FastcastBackoffConfig
import com.evtetec.fastcast.connection.killswitch.FastcastKillSwitch
import com.evtetec.fastcast.connection.retry.LinearBackoffRetryTimerFactory
import com.evtetec.fastcast.serverdetails.ServerDetailsApi
import com.evtetec.fastcast.serverdetails.WebSocketServerDetailsRepository
import com.evtetec.filterMenu.data.transformer.FilterQueryParameterTransformer
import com.evtetec.filterMenu.service.DefaultFilterQueryParameterTransformer
import com.evtetec.model.core.Entity.ComponentEntity
import com.evtetec.model.core.ImageGallery
import com.evtetec.model.core.repository.ImageGalleryRepository
import com.evtetec.net.RetrofitClient
import com.evtetec.store.StoreOutput
import com.squareup.moshi.Moshi
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import java.util.Calendar
import java.util.concurrent.TimeUnit

class ComponentFeedServiceModule {

    /**
     * The map holds a single entry, so ComponentEntity is the only entity class with an update
     * source, and its updates go to the Fastcast repository.
     */
    fun provideComponentUpdatesRepository(
        fastcastComponentUpdatesRepository: FastcastComponentUpdatesRepository
    ): ComponentUpdatesRepository =
        MappedComponentUpdatesRepository(
            mapOf(ComponentEntity::class to fastcastComponentUpdatesRepository)
        )

    fun provideComponentFeedRepository(
        api: ComponentApi,
        filterQueryParameterTransformer: FilterQueryParameterTransformer,
        galleryEntityStoreOutput: StoreOutput<ImageGallery, String>,
        imageGalleryRepository: ImageGalleryRepository,
        associatedEntityStoreRegistry: AssociatedEntityStoreRegistry
    ): ComponentFeedRepository = DefaultComponentFeedRepository(
            api = api,
            filterQueryParameterTransformer = filterQueryParameterTransformer,
            galleryEntityStoreOutput = galleryEntityStoreOutput,
            imageGalleryRepository = imageGalleryRepository,
            associatedEntityStoreRegistry = associatedEntityStoreRegistry
    )

    /**
     * The ComponentApi implementation is created by the RetrofitClient from the interface class.
     */
    fun provideFastcastComponentApi(retrofitClient: RetrofitClient): ComponentApi =
        retrofitClient.create(ComponentApi::class.java)

    /**
     * calendar is a lambda, so each call gets a fresh Calendar.getInstance() at the current time
     * rather than one fixed when the repository is built. The io scheduler is passed in alongside.
     */
    fun provideDaypartRepository(
        assetManager: AssetManager,
        moshi: Moshi,
        serviceSubcomponent: ServiceSubcomponent
    ): DaypartConfigurationRepository = DaypartConfigurationRepository(
        settingsRepository = serviceSubcomponent.settingsRepository(),
        assetManager = assetManager,
        moshi = moshi,
        scheduler = Schedulers.io(),
        calendar = { Calendar.getInstance() }
    )

    fun provideHomeLayoutRepository(entityLayoutApi: EntityLayoutApi): HomeLayoutRepository =
        HomeLayoutRepository(entityLayoutApi)

    /**
     * The 20 second FastcastTimeout is the only setting given to the kill switch here.
     */
    fun provideKillSwitch(): CloseOnNoActivityFastcastWebSocketConnectionKillSwitch =
        CloseOnNoActivityFastcastWebSocketConnectionKillSwitch(FastcastTimeout(20, TimeUnit.SECONDS))

    fun provideFastcastDeserializer(): FastcastComponentUpdatesRepository.Deserializer =
        FastcastDeserializer()

    /**
     * configuration().topic().blockingGet() blocks the calling thread until the topic is available
     * and rethrows any error, so providing this object holds up the caller until then.
     * moshi.newBuilder() gives a builder seeded from the shared Moshi, so anything added through
     * it leaves that instance unchanged. The backoff config takes three timeouts of 10, 15 and 10
     * seconds, in that order, plus a LinearBackoffRetryTimerFactory built with 5 seconds.
     */
    fun provideFastcastComponentUpdatesRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        webSocketServerDetailsRepository: WebSocketServerDetailsRepository,
        okHttpClient: OkHttpClient,
        moshi: Moshi,
        deserializer: FastcastComponentUpdatesRepository.Deserializer,
        killSwitch: FastcastKillSwitch
    ) = FastcastComponentUpdatesRepository(
        FastcastWebSocketTopicSubscriptionRepository(
            topic = configurationSubcomponent.configuration().topic().blockingGet(),
            serverDetailsRepository = webSocketServerDetailsRepository,
            okHttpClient = okHttpClient,
            moshiBuilder = moshi.newBuilder(),
            backoffConfig = FastcastBackoffConfig(
                FastcastTimeout(10, TimeUnit.SECONDS),
                FastcastTimeout(15, TimeUnit.SECONDS),
                FastcastTimeout(10, TimeUnit.SECONDS),
                LinearBackoffRetryTimerFactory(FastcastTimeout(5, TimeUnit.SECONDS))
            ),
            killSwitch = killSwitch
        ),
        deserializer
    )

    /**
     * Returns the instance it receives, exposing the kill switch under the FastcastKillSwitch
     * interface.
     */
    fun provideFastcastKillSwitch(killSwitch: CloseOnNoActivityFastcastWebSocketConnectionKillSwitch): FastcastKillSwitch = killSwitch

    fun provideFilterQueryParameterTransformer(): FilterQueryParameterTransformer =
        DefaultFilterQueryParameterTransformer()

    /**
     * Unlike the topic, the server details value is passed on as is, without blockingGet. The
     * ServerDetailsApi is created from the RetrofitClient.
     */
    fun provideWebSocketServerDetailsRepository(
        configurationSubcomponent: ConfigurationSubcomponent,
        retrofitClient: RetrofitClient
    ) = WebSocketServerDetailsRepository(
        serverDetailsEndpoint = configurationSubcomponent.configuration().serverDetails(),
        serverDetailsApi = retrofitClient.create(ServerDetailsApi::class.java)
    )
}
