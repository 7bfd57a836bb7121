/*
 * Accepts queue-ready messages one by one and returns them together through flushBuffer.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage

internal interface EnvelopeBuffer {
    fun enqueue(message: QueueReadyMessage)
    fun flushBuffer(): List<QueueReadyMessage>
}
