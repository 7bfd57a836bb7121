/*
 * Reads and writes EnvelopeBatch as a JSON object with accessToken, client and events keys. Each
 * value is passed to an adapter taken from the Moshi instance at construction. Moshi finds this
 * class for the @JsonClass(generateAdapter = true) annotation on EnvelopeBatch by its name and its
 * Moshi constructor.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.MessageEnvelope
import com.jalnovo.sdk.internal.eventedge.fedcontext.FedContext
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("unused")
internal class EnvelopeBatchJsonAdapter(
    moshi: Moshi
): JsonAdapter<EnvelopeBatch>() {
    /**
     * The order here fixes the indexes that selectName returns: 0 for accessToken, 1 for client, 2
     * for events.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "accessToken",
        "client",
        "events"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "accessToken")

    private val fedContextAdapter: JsonAdapter<FedContext> = moshi.adapter(
        FedContext::class.java, emptySet(), "client")

    private val listOfMessageEnvelopeAdapter: JsonAdapter<List<MessageEnvelope>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, MessageEnvelope::class.java),
        emptySet(), "events")

    override fun fromJson(reader: JsonReader): EnvelopeBatch {
        var accessToken: String? = null
        var client: FedContext? = null
        var events: List<MessageEnvelope>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // accessToken may be null or absent, and both cases leave it null.
                0 -> accessToken = nullableStringAdapter.fromJson(reader)
                // An explicit null for client or events fails at once, while a missing key fails
                // only after the whole object has been read.
                1 -> client = fedContextAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("client", "client", reader)
                2 -> events = listOfMessageEnvelopeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("events", "events", reader)
                -1 -> {
                    // Unknown keys are skipped along with their values; a repeated known key keeps
                    // its last value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EnvelopeBatch(
            accessToken = accessToken,
            client = client
                ?: throw Util.missingProperty("client", "client", reader),
            events = events
                ?: throw Util.missingProperty("events", "events", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EnvelopeBatch?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("accessToken")
        // With a null token, Moshi's writer also drops the accessToken name unless serializeNulls
        // is on.
        nullableStringAdapter.toJson(writer, value_.accessToken)
        writer.name("client")
        fedContextAdapter.toJson(writer, value_.client)
        writer.name("events")
        listOfMessageEnvelopeAdapter.toJson(writer, value_.events)
        writer.endObject()
    }

    /**
     * A capacity of 35 is exactly the length of GeneratedJsonAdapter(EnvelopeBatch).
     */
    override fun toString(): String = buildString(35) {
        append("GeneratedJsonAdapter(").append("EnvelopeBatch").append(')')
    }
}
