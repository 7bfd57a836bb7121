/*
 * Plugin entry point: initialize builds a Dagger component around the registry, injects this
 * instance, then publishes the injected container to the registry keyed by the EdgeSdkContainer
 * class.
 */
package com.jalnovo.sdk.edge

import com.jalnovo.sdk.internal.edge.DaggerEdgeSdkPluginComponent
import com.jalnovo.sdk.plugin.Plugin
import com.jalnovo.sdk.plugin.PluginExtra
import com.jalnovo.sdk.plugin.PluginRegistry
import javax.inject.Inject

internal class EdgeSdkPlugin : Plugin {
    @Inject
    lateinit var edgeSdkContainer: EdgeSdkContainer

    override fun initialize(registry: PluginRegistry, extra: PluginExtra?) {
        // Inject first, because edgeSdkContainer is lateinit and reading it before injection
        // throws UninitializedPropertyAccessException.
        DaggerEdgeSdkPluginComponent
            .builder()
            .registry(registry)
            .build()
            .inject(this)

        // The registered object is whatever instance the component provided for EdgeSdkContainer.
        registry.registerPluginApi(EdgeSdkContainer::class.java, edgeSdkContainer)
    }
}
