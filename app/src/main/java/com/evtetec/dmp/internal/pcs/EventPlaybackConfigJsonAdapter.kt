/*
 * Converts EventPlaybackConfig to and from a JSON object keyed scenario, maxVideoHeight and
 * maxVideoWidth. Reading matches each name against a prebuilt options table and keeps the values
 * in locals. It builds the object only after the closing brace, so key order does not matter.
 * Writing emits the three keys in a fixed order through the same delegate adapters.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class EventPlaybackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<EventPlaybackConfig>() {
    /**
     * Positions 0 to 2 here are the branch numbers in fromJson, so the two must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenario", "maxVideoHeight",
            "maxVideoWidth")

    private val scenarioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scenario")

    /**
     * Shared by both size fields.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVideoHeight")

    override fun fromJson(reader: JsonReader): EventPlaybackConfig {
        reader.beginObject()
        var scenario: String? = null
        var maxVideoHeight: Int? = null
        var maxVideoWidth: Int? = null
        while (reader.hasNext()) {
            // Unknown names give -1 and are skipped together with their value; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null scenario fails here; an absent one fails at construction below.
                0 -> scenario = scenarioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
                        "scenario", reader)
                1 -> maxVideoHeight = intAdapter.fromJson(reader)
                2 -> maxVideoWidth = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return EventPlaybackConfig(
                scenario = scenario ?: throw Util.missingProperty("scenario",
                        "scenario", reader),
                maxVideoHeight = maxVideoHeight,
                maxVideoWidth = maxVideoWidth
        )
    }

    fun writeEventPlaybackConfig(writer: JsonWriter, value: EventPlaybackConfig?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("scenario")
        scenarioAdapter.toJson(writer, value.scenario)
        writer.name("maxVideoHeight")
        intAdapter.toJson(writer, value.maxVideoHeight)
        writer.name("maxVideoWidth")
        intAdapter.toJson(writer, value.maxVideoWidth)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value_: EventPlaybackConfig?) {
        writeEventPlaybackConfig(writer, value_)
    }

    /**
     * Capacity 41 is the exact length: 21 prefix characters, 19 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(41) { append("GeneratedJsonAdapter(").append("EventPlaybackConfig").append(')') }
}
