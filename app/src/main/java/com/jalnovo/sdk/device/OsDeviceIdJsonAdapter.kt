/*
 * Converts OsDeviceId to and from a JSON object with an "identifier" string and a "type" enum
 * value. Each field is handled by an adapter obtained from Moshi at construction. Reading collects
 * both fields in any order, skips unknown keys and builds the object only after the closing brace.
 * Writing emits both fields in a fixed order.
 */
package com.jalnovo.sdk.device

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * AUTO-generated
 */
internal class OsDeviceIdJsonAdapter(moshi: Moshi) : JsonAdapter<OsDeviceId>() {
    /**
     * Index order matters: selectName returns 0 for identifier and 1 for type, matching the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("identifier", "type")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "identifier")

    private val osDeviceIdTypeAdapter: JsonAdapter<OsDeviceIdType> =
        moshi.adapter(OsDeviceIdType::class.java, emptySet(), "type")

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("OsDeviceId").append(')')
    }

    override fun fromJson(reader: JsonReader): OsDeviceId {
        var identifier: String? = null
        var type: OsDeviceIdType? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either field throws at once. A repeated key overwrites the
                // earlier value.
                0 -> identifier = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("identifier", "identifier", reader)
                1 -> type = osDeviceIdTypeAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type", "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null, so missingProperty throws; for
        // example {"type":"unknown"} fails on identifier.
        return OsDeviceId(
            identifier ?: throw Util.missingProperty("identifier", "identifier", reader),
            type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OsDeviceId?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write " +
                    "nullable values.")
        }
        writer.beginObject()
        writer.name("identifier")
        stringAdapter.toJson(writer, value.identifier)
        writer.name("type")
        osDeviceIdTypeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
