/*
 * JSON body pairing an optional access token with client context and message envelopes, encoded by
 * EnvelopeBatchJsonAdapter.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EnvelopeBatch(
    val accessToken: String?,
    val client: FedContext,
    val events: List<MessageEnvelope>
)
