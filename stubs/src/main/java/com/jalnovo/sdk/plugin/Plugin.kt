package com.jalnovo.sdk.plugin

import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessContextUpdater
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import okhttp3.OkHttpClient

/**
 * Stand-in for the SDK host's plug-in contract. The host creates a plug-in and initializes it
 * with its registry; the plug-in registers its API there.
 */
interface Plugin {
    fun initialize(registry: PluginRegistry, extra: PluginExtra?)
}

/** What the host hands a plug-in beyond its registry; nothing here reads it. */
class PluginExtra

/**
 * The host's registry: plug-ins register their APIs here and take the host's services from it.
 */
interface PluginRegistry {
    fun <T : Any> registerPluginApi(type: Class<T>, instance: T)

    fun configurationProvider(): ConfigurationProvider

    /** A new transaction for each call. */
    fun serviceTransaction(): ServiceTransaction

    fun accessTokenProvider(): AccessTokenProvider

    fun accessContextUpdater(): AccessContextUpdater

    fun okHttpClient(): OkHttpClient

    fun sdkInstanceId(): String
}
