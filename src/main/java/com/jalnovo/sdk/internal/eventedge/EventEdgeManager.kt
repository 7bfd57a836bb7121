package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.AcknowledgementsAvailable
import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.events.messages.MessageData
import com.jalnovo.sdk.session.EventEmitter
import io.reactivex.Completable
import io.reactivex.Single

/**
 * Unlike EventEdgeConnectionManager, callers pass MessageData with subject and category, and
 * resume takes no saved state.
 */
internal interface EventEdgeManager {
    /**
     * Event that is invoked whenever new messages have been received by the manager.
     * Data is the list of MessageEnvelopes.
     */
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    /**
     * Event invoked with AcknowledgementsAvailable data.
     */
    val onExternalAcknowledgementAvailable: EventEmitter<AcknowledgementsAvailable>

    /**
     * Event that is invoked whenever the manager's currently active connection type is changed
     * to another type.
     */
    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    /**
     * Current type. Changes are announced through onConnectionTypeChanged.
     */
    val connectionType: ConnectionType

    /**
     * Attempts to send the specified message over an active connection to Event Edge as one
     * or many network frames appropriate to the tunnel transport of the current connection.
     * Requests a connection to Event Edge prior to sending the message if none is active.
     *
     * @param message  Contents of the message, to be translated into one or more
     *                 implementation-specific network packets and sent when an active connection
     *                 to Event Edge is available.
     */
    fun sendMessage(message: MessageData, outboundSubject: String, envelopeCategory: String, sdkGenerated: Boolean): Single<MessageEnqueueStatus>

    /**
     * Requests a connection to Event Edge to be resumed using the best available transport.
     * If a previous connection was closed and a saved state was provided, the implementation
     * will reconnect with that saved state.
     *
     * @param resetConnection Boolean to indicate resumption with fresh flag on.
     */
    fun resume(resetConnection: Boolean): Completable

    /**
     * Closes any active connection, cleaning up any tunnel-specific resources such as connections.
     */
    fun suspend(): Single<ConnectionClosedState>
}
