package com.jalnovo.sdk.eventedge.messages.controlframes

import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus

/**
 * The event edge's acknowledgement of an envelope. retriesExhausted is null when the edge does
 * not say.
 */
data class ReceivedAcknowledgement(
    val status: ReceivedStatus,
    val retriesExhausted: Boolean?
)
