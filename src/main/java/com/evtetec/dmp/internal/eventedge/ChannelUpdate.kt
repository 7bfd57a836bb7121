/*
 * Moshi-decoded channel state message that passes a fixed URN and schema reference to MessageData,
 * and carries a channel ID, a generation time and three optional AiringState values.
 */
package com.evtetec.dmp.internal.eventedge

import androidx.annotation.Keep
import com.jalnovo.sdk.events.messages.MessageData
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import org.joda.time.DateTime

@JsonClass(generateAdapter = true)
@Keep
internal data class ChannelUpdate(
    @Json(name = "channel_id")
    val channelId: String = "",

    @Json(name = "generated_at")
    val generatedAt: DateTime = DateTime.now(),

    val ended: AiringState? = null,
    val live: AiringState? = null,
    val upcoming: AiringState? = null
) : MessageData(
    "urn:dss:event:edge:cmp:channelstate",
    "https://git.example/schema-registry/schema-registry-edge-content-metadata-events/blob/series/1.X.X/smithy/dss/event/edge/cmp/channelstate.smithy"
)
