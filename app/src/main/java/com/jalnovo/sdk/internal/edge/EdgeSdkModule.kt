/*
 * Dagger module that wires the edge SDK: DefaultEdgeSdk receives the edge client, middleware
 * factory, instance id, endpoint provider and common-headers provider, and the middleware factory
 * pairs that header provider with a token provider. The header and endpoint providers are lambdas
 * that block on ConfigurationProvider each time they are invoked, so configuration is read at call
 * time, not at injection time. Each lambda takes a ServiceTransaction from the injected Provider
 * on every call rather than capturing one.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.DefaultEdgeSdk
import com.jalnovo.sdk.edge.EdgeSdk
import com.jalnovo.sdk.edge.request.common.DefaultTokenProvider
import com.jalnovo.sdk.edge.request.common.MiddlewareFactory
import com.jalnovo.sdk.edge.request.data.linkToEndpoint
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import okhttp3.OkHttpClient

@Module
class EdgeSdkModule {
    @Provides
    fun provideEdgeSdk(
        edgeClient: EdgeClient,
        middlewareFactory: MiddlewareFactory,
        instanceId: String,
        endpointProvider: EndpointProvider,
        commonHeadersProvider: ICommonHeadersProvider
    ): EdgeSdk = DefaultEdgeSdk(
        edgeClient,
        middlewareFactory,
        instanceId,
        endpointProvider,
        commonHeadersProvider
    )

    @Provides
    fun provideCommonHeadersProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>
    ): ICommonHeadersProvider = DefaultCommonHeadersProvider {
        // Two get() calls are made, one to load the configuration and one to merge headers; the
        // configuration must be loaded first because getCommonPlusInternalHeaders takes it as an
        // argument.
        val configuration = configurationProvider.getConfigurationBlocking(
            transactionProvider.get()
        )
        configurationProvider.getCommonPlusInternalHeaders(
            transactionProvider.get(),
            configuration
        )
    }

    @Provides
    fun provideEdgeClient(okHttpClient: OkHttpClient): EdgeClient =
        DefaultEdgeClient(okHttpClient)

    /**
     * Resolves on every call: configuration, then the service entry for serviceCategory, then the
     * client endpoint keyed by name; an unknown name yields null through the safe call.
     */
    @Provides
    fun provideEndpointProvider(
        configurationProvider: ConfigurationProvider,
        transactionProvider: Provider<ServiceTransaction>
    ): EndpointProvider = DefaultEndpointProvider { serviceCategory, name ->
        configurationProvider
            .getConfigurationBlocking(transactionProvider.get())
            .services.getServiceConfiguration(serviceCategory)
            .client.endpoints[name]
            ?.linkToEndpoint()
    }

    @Provides
    fun provideMiddlewareFactory(
        tokenProvider: DefaultTokenProvider,
        commonHeadersProvider: ICommonHeadersProvider
    ): MiddlewareFactory = MiddlewareFactory(tokenProvider, commonHeadersProvider)

    @Provides
    fun provideTokenProvider(
        accessContextUpdater: AccessContextUpdater,
        accessTokenProvider: AccessTokenProvider,
        transactionProvider: Provider<ServiceTransaction>
    ): DefaultTokenProvider = DefaultTokenProvider(
        {
            // The first lambda supplies access tokens; if fetching fails, it calls tx.d with the
            // module instance and a reason key, then rethrows.
            transactionProvider.get().let { tx ->
                try {
                    accessTokenProvider.getAccessTokenBlocking(tx)
                } catch (t: Throwable) {
                    tx.d(this, "unableToGetAccessToken", false)
                    // A RuntimeException with a cause is replaced by that cause, so a wrapped
                    // IOException is rethrown as the IOException; a RuntimeException without a
                    // cause, or any other Throwable, is rethrown unchanged.
                    throw (if (t is RuntimeException) t.cause ?: t else t)
                }
            }
        },
        {
            // The second lambda forces a context refresh; failures go to tx.d but are not
            // rethrown, so callers never see them.
            transactionProvider.get().let { tx ->
                try {
                    accessContextUpdater.getOrUpdate(tx, forceUpdate = true).e()
                } catch (t: Throwable) {
                    tx.d(this, "unableToUpdateContext", false)
                }
            }
        }
    )
}
