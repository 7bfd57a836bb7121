/*
 * Interface for HTTP envelope delivery: sendMessage enqueues a message, and suspend yields a
 * ConnectionClosedState that restoreState can take back. Two emitters report finalized
 * acknowledgements and available results.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.events.RawEmitter
import io.reactivex.Completable
import io.reactivex.Single

internal interface HttpEnvelopeManager {
    val onAcknowledgementsFinalized: RawEmitter<AcknowledgementsFinalized>
    val onResultsAvailable: RawEmitter<ResultAvailable>

    fun restoreState(connectionClosedState: ConnectionClosedState?): Completable
    fun sendMessage(message: QueueReadyMessage): Single<MessageEnqueueStatus>
    fun suspend(): Single<ConnectionClosedState>
    fun resume(): Completable
}
