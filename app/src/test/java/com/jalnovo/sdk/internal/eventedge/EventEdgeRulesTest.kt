/*
 * Pins two event-edge rules. CadenceCoordinator's interval halves down to a floor of 1 and doubles
 * up to a ceiling of 100, and a value set directly is clamped to the same range.
 * DefaultEnvelopeStatusTransformer maps an acknowledgement to accepted, needsRetry or failed.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.jalnovo.sdk.internal.eventedge.messages.controlframes.ReceivedStatus
import org.junit.Assert.assertEquals
import org.junit.Test

class EventEdgeRulesTest {

    @Test
    fun theCadenceStaysWithinItsFloorAndCeiling() {
        val cadence = CadenceCoordinator()
        // Integer halving gives 15, 7, 3 and 1, and then the value stays at the floor of 1.
        val lowered = (1..5).map { cadence.lowerInterval(); cadence.interval }
        assertEquals(listOf(15, 7, 3, 1, 1), lowered)
        cadence.interval = 30
        val raised = (1..3).map { cadence.raiseInterval(); cadence.interval }
        // 30 doubles to 60, and the next doubling, 120, is capped at 100.
        assertEquals(listOf(60, 100, 100), raised)
        // A set of 150 gives 100 and a set of 0 gives 1, while 42 is kept.
        assertEquals(listOf(100, 1, 42), listOf(150, 0, 42).map { cadence.interval = it; cadence.interval })
    }

    @Test
    fun theStatusTransformerAcceptsRetriesOrFails() {
        val transformer = DefaultEnvelopeStatusTransformer()
        fun evaluate(status: ReceivedStatus, retriesExhausted: Boolean?) =
            transformer.evaluate(ReceivedAcknowledgement(status, retriesExhausted))

        for (status in listOf(ReceivedStatus.processed, ReceivedStatus.deliveredAsync, ReceivedStatus.deliveredSync)) {
            assertEquals(EnvelopeStatus.accepted, evaluate(status, true))
        }
        // A rejection is retried only when retriesExhausted is false, and null counts the same as
        // true.
        for (status in listOf(ReceivedStatus.rejectedInternalFailure, ReceivedStatus.rejectedSubjectInvalid)) {
            assertEquals(EnvelopeStatus.needsRetry, evaluate(status, false))
            assertEquals(EnvelopeStatus.failed, evaluate(status, true))
            assertEquals(EnvelopeStatus.failed, evaluate(status, null))
        }
    }
}
