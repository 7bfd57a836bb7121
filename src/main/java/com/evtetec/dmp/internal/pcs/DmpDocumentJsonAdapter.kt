/*
 * Converts DmpDocument to and from a JSON object with the keys playback, linear, event and vod.
 * Each value is delegated to the adapter the Moshi instance supplies for its type. No key is
 * required: one missing from the input leaves its local null, and that null goes to the
 * DmpDocument constructor. Writing always emits all four keys in the same order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DmpDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<DmpDocument>() {
    /**
     * Index order 0 to 3 matches the branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playback", "linear", "event",
            "vod")

    private val playbackAdapter: JsonAdapter<PlaybackConfig> = moshi.adapter(PlaybackConfig::class.java, emptySet(), "playback")

    private val linearAdapter: JsonAdapter<LinearPlaybackConfig?> = moshi.adapter(LinearPlaybackConfig::class.java, emptySet(), "linear")

    private val eventAdapter: JsonAdapter<EventPlaybackConfig?> = moshi.adapter(EventPlaybackConfig::class.java, emptySet(), "event")

    private val vodAdapter: JsonAdapter<VodPlaybackConfig?> = moshi.adapter(VodPlaybackConfig::class.java, emptySet(), "vod")

    override fun fromJson(reader: JsonReader): DmpDocument {
        reader.beginObject()
        var playback: PlaybackConfig? = null
        var linear: LinearPlaybackConfig? = null
        var event: EventPlaybackConfig? = null
        var vod: VodPlaybackConfig? = null
        while (reader.hasNext()) {
            // Names outside options give -1 and are skipped together with their value; a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // No branch checks for null, so an explicit JSON null and an absent key both leave
                // the field null.
                0 -> playback = playbackAdapter.fromJson(reader)
                1 -> linear = linearAdapter.fromJson(reader)
                2 -> event = eventAdapter.fromJson(reader)
                3 -> vod = vodAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return DmpDocument(
                playback = playback,
                linear = linear,
                event = event,
                vod = vod
        )
    }

    fun writeDmpDocument(writer: JsonWriter, value: DmpDocument?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playback")
        playbackAdapter.toJson(writer, value.playback)
        writer.name("linear")
        linearAdapter.toJson(writer, value.linear)
        writer.name("event")
        eventAdapter.toJson(writer, value.event)
        writer.name("vod")
        vodAdapter.toJson(writer, value.vod)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value_: DmpDocument?) {
        writeDmpDocument(writer, value_)
    }

    /**
     * 33 is the exact length: 21 prefix characters, 11 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("DmpDocument").append(')') }
}
