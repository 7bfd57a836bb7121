/*
 * Classifies an envelope acknowledgement as accepted, needing retry or failed, based on its status
 * and whether retries are exhausted.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import javax.inject.Inject

internal class DefaultEnvelopeStatusTransformer @Inject constructor(): EnvelopeStatusTransformer {
    override fun evaluate(acknowledgement: ReceivedAcknowledgement): EnvelopeStatus {
        return if (
            acknowledgement.status == ReceivedStatus.processed ||
            acknowledgement.status == ReceivedStatus.deliveredAsync ||
            acknowledgement.status == ReceivedStatus.deliveredSync
        ) {
            EnvelopeStatus.accepted
        } else if (
            acknowledgement.status == ReceivedStatus.rejectedInternalFailure &&
            acknowledgement.retriesExhausted == false
        ) {
            // Comparing to false means a null retriesExhausted does not qualify for retry and
            // falls through to failed.
            EnvelopeStatus.needsRetry
        } else if (
            acknowledgement.status == ReceivedStatus.rejectedSubjectInvalid &&
            acknowledgement.retriesExhausted == false
        ) {
            EnvelopeStatus.needsRetry
        } else {
            // Every other status ends here, including internal-failure or subject-invalid
            // rejections whose retries are exhausted.
            EnvelopeStatus.failed
        }
    }

}
