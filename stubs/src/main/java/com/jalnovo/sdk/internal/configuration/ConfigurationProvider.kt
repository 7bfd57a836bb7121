package com.jalnovo.sdk.internal.configuration

import com.jalnovo.core.networking.Link
import com.jalnovo.sdk.internal.service.ServiceTransaction

/**
 * Stand-in for the SDK host's configuration service: it holds the configuration the host was
 * given instead of fetching it.
 */
class ConfigurationProvider(private val configuration: Configuration) {
    fun getConfigurationBlocking(transaction: ServiceTransaction): Configuration = configuration

    /**
     * The configuration's common headers, plus the transaction's id.
     */
    fun getCommonPlusInternalHeaders(transaction: ServiceTransaction, configuration: Configuration): Map<String, String> =
        configuration.commonHeaders + ("x-transaction-id" to transaction.id)
}

class Configuration(val services: Services, val commonHeaders: Map<String, String> = emptyMap())

/** The configured services by category; asking for a category that has none fails. */
class Services(private val categories: Map<String, ServiceConfiguration>) {
    fun getServiceConfiguration(category: String): ServiceConfiguration =
        categories[category] ?: throw NoSuchElementException("No service configured for $category")
}

class ServiceConfiguration(val client: ServiceClient)

class ServiceClient(val endpoints: Map<String, Link>)
