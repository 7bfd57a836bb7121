/*
 * Moshi JSON adapter for ConnectionClosedState that reads and writes the envelopes map and the
 * optional lastEventTimestamp through delegate adapters obtained from the supplied Moshi. fromJson
 * records in a bitmask which fields appeared. It then calls the primary constructor when both
 * appeared, or falls back to a reflective defaults constructor so that absent fields take their
 * Kotlin default values. toJson writes both fields in a fixed order.
 */
package com.jalnovo.sdk.internal.eventedge

import com.jalnovo.sdk.eventedge.QueueReadyMessage
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import org.joda.time.DateTime

internal class ConnectionClosedStateJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ConnectionClosedState>() {
    /**
     * The order of names here fixes the indexes 0 and 1 that selectName returns below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("envelopes", "lastEventTimestamp")

    private val mapOfStringListOfQueueReadyMessageAdapter: JsonAdapter<Map<String, List<QueueReadyMessage>>> =
        moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java, Types.newParameterizedType(MutableList::class.java,
            QueueReadyMessage::class.java)), emptySet(), "envelopes")

    private val nullableDateTimeAdapter: JsonAdapter<DateTime?> = moshi.adapter(DateTime::class.java,
        emptySet(), "lastEventTimestamp")

    @Volatile
    private var constructorRef: Constructor<ConnectionClosedState>? = null

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ConnectionClosedState").append(')')
    }

    override fun fromJson(reader: JsonReader): ConnectionClosedState {
        var envelopes: Map<String, List<QueueReadyMessage>>? = null
        var lastEventTimestamp: DateTime? = null
        // All bits start set; bit 0 is cleared when envelopes is read and bit 1 when
        // lastEventTimestamp is read, so a bit still set marks a field to default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for envelopes throws, while an absent key is allowed
                    // and takes the default.
                    envelopes = mapOfStringListOfQueueReadyMessageAdapter.fromJson(reader) ?:
                            throw Util.unexpectedNull("envelopes", "envelopes", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    lastEventTimestamp = nullableDateTimeAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both bits cleared means -1 with bits 0 and 1 removed, equal to 0xfffffffc, so the direct
        // constructor is used.
        if (mask0 == 0xfffffffc.toInt()) {
            return ConnectionClosedState(
                envelopes = envelopes as Map<String, List<QueueReadyMessage>>,
                lastEventTimestamp = lastEventTimestamp
            )
        } else {
            // Looked up reflectively and stored in constructorRef for later calls; the signature
            // is the data class parameters plus a mask and a marker.
            val localConstructor: Constructor<ConnectionClosedState> = this.constructorRef ?:
                    ConnectionClosedState::class.java.getDeclaredConstructor(Map::class.java,
                    DateTime::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
                this.constructorRef = it }
            // Example: JSON with only lastEventTimestamp leaves bit 0 set, so envelopes, passed as
            // null, becomes emptyMap() from the data class default.
            return localConstructor.newInstance(envelopes, lastEventTimestamp, mask0, null)
        }
    }

    override fun toJson(writer: JsonWriter, value_: ConnectionClosedState?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both names are always written, even when envelopes is empty or the timestamp is null.
        writer.name("envelopes")
        mapOfStringListOfQueueReadyMessageAdapter.toJson(writer, value_.envelopes)
        writer.name("lastEventTimestamp")
        nullableDateTimeAdapter.toJson(writer, value_.lastEventTimestamp)
        writer.endObject()
    }
}
