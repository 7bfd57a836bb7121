/*
 * Maps an acknowledgement, with its status and optional retry flag, to the EnvelopeStatus the
 * implementation chooses.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement

/**
 * Decides what becomes of an envelope from the edge's acknowledgement.
 */
internal interface EnvelopeStatusTransformer {
    fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus
}
