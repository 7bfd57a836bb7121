/*
 * Response body of a send; when a key is absent, failAcks defaults to an empty list and
 * ingestionStatus to success.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.messages.controlframes.ReceivedAcknowledgement
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HttpEnvelopeResponse(val failAcks: List<ReceivedAcknowledgement>? = listOf(), val ingestionStatus: IngestionStatus = IngestionStatus.success)
