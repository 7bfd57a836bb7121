package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.ConnectionType
import com.jalnovo.sdk.eventedge.MessageEnqueueStatus
import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.jalnovo.sdk.internal.service.ServiceTransaction
import com.jalnovo.sdk.session.EventEmitter
import io.reactivex.Single

/**
 * Public interface for the object that manages the connection to the Event Edge service.
 *
 * @suppress This class is NOT intended to be referenced in SDK client code.
 */
internal interface EventEdgeConnectionManager {
    /**
     * Event that is invoked whenever new messages have been received by the connection manager.
     * Data is the list of MessageEnvelopes.
     */
    val onEventsAvailable: EventEmitter<List<MessageEnvelope>>

    /**
     * Event invoked with AcknowledgementsFinalized data, separate from onEventsAvailable.
     */
    val onAcknowledgementsFinalized: EventEmitter<AcknowledgementsFinalized>

    /**
     * Event that is invoked whenever the manager's currently active connection type is changed
     * to another type.
     */
    val onConnectionTypeChanged: EventEmitter<ConnectionType>

    /**
     * The currently active type. Changes are announced through onConnectionTypeChanged. The
     * ConnectionClosedState from suspend is the type resume accepts.
     */
    val connectionType: ConnectionType

    /**
     * Attempts to send the specified message over an active connection to Event Edge as one
     * or many network frames appropriate to the tunnel transport of the current connection.
     * Requests a connection to Event Edge prior to sending the message if none is active.
     *
     * @param transaction ServiceTransaction to be used for token retrieval.
     * @param queueReadyMessage  Contents of the message, to be translated into one or more
     *                 implementation-specific network packets and sent when an active connection
     *                 to Event Edge is available.
     */
    fun sendMessage(transaction: ServiceTransaction, queueReadyMessage: QueueReadyMessage, clientSubject: String? = null): Single<MessageEnqueueStatus>

    /**
     * Requests a connection to Event Edge to be established using the best available transport.
     * If a previous connection was closed and a saved state was provided, the implementation
     * will reconnect with that saved state.
     *
     * @param transaction ServiceTransaction to be used for token retrieval.
     * @param connectionClosedState Previously saved connection state, if any.
     * @param resetConnection Boolean to indicate reconnection with fresh flag on.
     */
    fun resume(transaction: ServiceTransaction, connectionClosedState: ConnectionClosedState?, resetConnection: Boolean): Single<Boolean>

    /**
     * Closes any active connection, cleaning up any tunnel-specific resources such as connections.
     */
    fun suspend(): Single<ConnectionClosedState>
}
