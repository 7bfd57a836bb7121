/*
 * Builds one DefaultEnvelopeBuffer per call by joining the injected shared services with a session
 * id and that session's buffer configuration.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeBufferConfiguration
import com.jalnovo.sdk.internal.configuration.ConfigurationProvider
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.internal.token.AccessTokenProvider
import javax.inject.Inject
import javax.inject.Provider

internal class EnvelopeBufferFactory @Inject constructor(
    private val configurationProvider: ConfigurationProvider,
    private val transactionProvider: Provider<ServiceTransaction>,
    private val client: HttpEnvelopeClient,
    private val accessTokenProvider: AccessTokenProvider,
    private val sessionReferenceTable: SessionReferenceTable,
    private val statusTransformer: EnvelopeStatusTransformer
) {
    fun create(sessionId: String, bufferConfiguration: EnvelopeBufferConfiguration): EnvelopeBuffer {
        // Every call returns a new buffer, so a caller must keep the instance to reuse it, as
        // EnvelopeCategoryCoordinator does.
        return DefaultEnvelopeBuffer(configurationProvider, transactionProvider, client, accessTokenProvider, sessionReferenceTable, statusTransformer, sessionId, bufferConfiguration)
    }
}
