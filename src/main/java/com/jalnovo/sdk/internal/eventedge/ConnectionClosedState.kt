/*
 * Moshi-serializable state of queued envelopes grouped by string key plus the last event
 * timestamp, defaulting to empty and null.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
data class ConnectionClosedState(
    val envelopes: Map<String, List<QueueReadyMessage>> = emptyMap(),
    val lastEventTimestamp: DateTime? = null
)
