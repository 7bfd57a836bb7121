/*
 * Dagger component for the edge plug-in: it is built from a PluginRegistry and two modules and
 * fills the plug-in's injected fields. A request for EdgeSdkContainer gets
 * DefaultEdgeSdkContainer.
 */
package com.jalnovo.sdk.internal.edge

import com.jalnovo.sdk.edge.DefaultEdgeSdkContainer
import com.jalnovo.sdk.edge.EdgeSdkContainer
import com.jalnovo.sdk.edge.EdgeSdkPlugin
import com.jalnovo.sdk.plugin.PluginRegistry
import dagger.Binds
import dagger.Component
import dagger.Module

/**
 * The edge plug-in's graph. The host's services come from the registry it was given.
 */
@Component(dependencies = [PluginRegistry::class], modules = [EdgeSdkModule::class, EdgeSdkContainerModule::class])
internal interface EdgeSdkPluginComponent {
    fun inject(plugin: EdgeSdkPlugin)

    @Component.Builder
    interface Builder {
        // The registry must be set before build(), or Dagger's generated builder throws.
        fun registry(registry: PluginRegistry): Builder

        fun build(): EdgeSdkPluginComponent
    }
}

@Module
internal interface EdgeSdkContainerModule {
    @Binds
    fun bindEdgeSdkContainer(container: DefaultEdgeSdkContainer): EdgeSdkContainer
}
