/*
 * Creates a plug-in from its class name with its no-argument constructor and initializes it with
 * this registry, which keeps each registered API by its class for getPluginApi.
 */
package com.jalnovo.sdk.plugin

import com.jalnovo.sdk.internal.configuration.Configuration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import java.util.UUID
import okhttp3.OkHttpClient

/**
 * Stand-in for the SDK host's side of the plug-in contract: it loads plug-ins by class name,
 * offers them its services, built from what it is given, and keeps the APIs they register.
 */
class HostPluginRegistry(
    configuration: Configuration,
    accessToken: String?,
    private val okHttpClient: OkHttpClient = OkHttpClient(),
    private val sdkInstanceId: String = UUID.randomUUID().toString()
) : PluginRegistry {
    private val configurationProvider = ConfigurationProvider(configuration)
    private val accessTokenProvider = AccessTokenProvider(accessToken)
    private val accessContextUpdater = AccessContextUpdater()
    private val apis = mutableMapOf<Class<*>, Any>()

    fun load(pluginClassName: String, extra: PluginExtra? = null) {
        val plugin = Class.forName(pluginClassName).getDeclaredConstructor().newInstance() as Plugin
        plugin.initialize(this, extra)
    }

    fun <T : Any> getPluginApi(type: Class<T>): T? = apis[type]?.let(type::cast)

    override fun <T : Any> registerPluginApi(type: Class<T>, instance: T) {
        apis[type] = instance
    }

    override fun configurationProvider() = configurationProvider

    override fun serviceTransaction() = ServiceTransaction()

    override fun accessTokenProvider() = accessTokenProvider

    override fun accessContextUpdater() = accessContextUpdater

    override fun okHttpClient() = okHttpClient

    override fun sdkInstanceId() = sdkInstanceId
}
