package com.jalnovo.sdk.diagnostics

import com.jalnovo.sdk.internal.plugin.GlimpseEventBufferExtension
import com.jalnovo.sdk.internal.plugin.QOEEventBufferExtension
import com.jalnovo.sdk.internal.telemetry.DustEventBuffer
import com.jalnovo.sdk.plugin.ExtensionRegistry
import v80.a_2

class DefaultDiagnosticsApi @a_2 constructor(extensionRegistry: ExtensionRegistry) {

    /**
     * Both extensions must hold a DustEventBuffer, or construction fails with ClassCastException.
     */
    private val glimpse =
        extensionRegistry.getExtension(GlimpseEventBufferExtension::class.java).instance as DustEventBuffer

    private val qoe = extensionRegistry.getExtension(QOEEventBufferExtension::class.java).instance as DustEventBuffer

}
