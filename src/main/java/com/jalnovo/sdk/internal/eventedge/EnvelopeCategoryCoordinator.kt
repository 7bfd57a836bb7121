/*
 * Routes queue-ready messages for one envelope category to a buffer per session. Each buffer is
 * created through the factory on that session's first message and reused after that.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.configuration.eventedge.EnvelopeCategoryConfiguration
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.events.RawEmitter
import java.util.LinkedHashMap

internal class EnvelopeCategoryCoordinator(
    private val bufferFactory: EnvelopeBufferFactory,
    private val envelopeCategory: String,
    private val configuration: EnvelopeCategoryConfiguration
) {
    private val onAcknowledgementsFinalized = RawEmitter<AcknowledgementsFinalized>()

    val messageBuffers: MutableMap<String, EnvelopeBuffer> = LinkedHashMap()

    @Synchronized
    fun enqueue(message: QueueReadyMessage) {
        // Because enqueue holds the lock, two concurrent first messages of one session share a
        // single buffer, and the LinkedHashMap keeps sessions in first-seen order.
        val buffer = messageBuffers[message.sessionId] ?: bufferFactory.create(message.sessionId, configuration.bufferConfiguration)
        messageBuffers[message.sessionId] = buffer
        buffer.enqueue(message)
    }
}
