/*
 * Converts LinearPlaybackConfig to and from a JSON object keyed scenario, maxVideoHeight and
 * maxVideoWidth. fromJson gathers values into locals as names arrive in any order and builds the
 * object only after endObject. It requires scenario to be present and non-null, while the two size
 * fields stay null when absent. Writing emits all three keys in a fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class LinearPlaybackConfigJsonAdapter(moshi: Moshi) : JsonAdapter<LinearPlaybackConfig>() {
    /**
     * Positions 0 to 2 match the when branches in fromJson and must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("scenario", "maxVideoHeight",
            "maxVideoWidth")

    private val scenarioAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "scenario")

    /**
     * This boxed Int adapter is shared by both height and width.
     */
    private val intAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(), "maxVideoHeight")

    override fun fromJson(reader: JsonReader): LinearPlaybackConfig {
        reader.beginObject()
        var scenario: String? = null
        var maxVideoHeight: Int? = null
        var maxVideoWidth: Int? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null scenario throws here, whereas a missing key throws
                // missingProperty at construction.
                0 -> scenario = scenarioAdapter.fromJson(reader) ?: throw Util.unexpectedNull("scenario",
                        "scenario", reader)
                1 -> maxVideoHeight = intAdapter.fromJson(reader)
                2 -> maxVideoWidth = intAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return LinearPlaybackConfig(
                scenario = scenario ?: throw Util.missingProperty("scenario",
                        "scenario", reader),
                maxVideoHeight = maxVideoHeight,
                maxVideoWidth = maxVideoWidth
        )
    }

    fun writeLinearPlaybackConfig(writer: JsonWriter, value: LinearPlaybackConfig?) {
        // toJson forwards here unchanged, so a null top-level value throws rather than writing
        // JSON null.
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

    override fun toJson(writer: JsonWriter, value_: LinearPlaybackConfig?) {
        writeLinearPlaybackConfig(writer, value_)
    }

    /**
     * 42 = 21 prefix characters + 20 for LinearPlaybackConfig + 1 parenthesis.
     */
    override fun toString(): String = buildString(42) { append("GeneratedJsonAdapter(").append("LinearPlaybackConfig").append(')') }
}
