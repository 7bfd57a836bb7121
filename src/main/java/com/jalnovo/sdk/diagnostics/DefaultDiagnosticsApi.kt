/*
 * At construction, looks up the Glimpse and QOE event-buffer extensions in the injected registry.
 * It keeps each instance cast to DustEventBuffer.
 */
package com.jalnovo.sdk.diagnostics

import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.plugin.ExtensionRegistry
import javax.inject.Inject

class DefaultDiagnosticsApi @Inject constructor(extensionRegistry: ExtensionRegistry) {

    /**
     * If an instance is not a DustEventBuffer, the cast throws and construction fails.
     */
    private val glimpse =
        extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer

    private val qoe = extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer

}
