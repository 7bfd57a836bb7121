/*
 * Converts NveDocument to and from a JSON object with keys playlist, ads and buffer, each handled
 * by the Moshi adapter for its type. Reading collects values in locals in any key order and checks
 * the required fields only after the closing brace. Writing emits all three keys in a fixed order.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NveDocumentJsonAdapter(moshi: Moshi) : JsonAdapter<NveDocument>() {
    /**
     * Positions here are the branch numbers 0 to 2 in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("playlist", "ads", "buffer")

    private val playlistAdapter: JsonAdapter<Playlist?> = moshi.adapter(Playlist::class.java, emptySet(), "playlist")

    private val adsAdapter: JsonAdapter<Ads> = moshi.adapter(Ads::class.java, emptySet(), "ads")

    private val bufferAdapter: JsonAdapter<Buffer> = moshi.adapter(Buffer::class.java, emptySet(), "buffer")

    override fun fromJson(reader: JsonReader): NveDocument {
        reader.beginObject()
        var playlist: Playlist? = null
        var ads: Ads? = null
        var buffer: Buffer? = null
        while (reader.hasNext()) {
            // Unknown names yield -1 and are skipped with their value; a duplicate key overwrites
            // the earlier one.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // playlist may be null or absent; a null result is kept as is.
                0 -> playlist = playlistAdapter.fromJson(reader)
                1 -> ads = adsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ads", "ads",
                        reader)
                2 -> buffer = bufferAdapter.fromJson(reader) ?: throw Util.unexpectedNull("buffer",
                        "buffer", reader)
            }
        }
        reader.endObject()
        // ads is checked before buffer, so input missing both reports ads.
        return NveDocument(
                playlist = playlist,
                ads = ads ?: throw Util.missingProperty("ads", "ads", reader),
                buffer = buffer ?: throw Util.missingProperty("buffer", "buffer", reader)
        )
    }

    fun writeNveDocument(writer: JsonWriter, value: NveDocument?) {
        // A null value throws here because toJson forwards its argument unchanged.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("playlist")
        playlistAdapter.toJson(writer, value.playlist)
        writer.name("ads")
        adsAdapter.toJson(writer, value.ads)
        writer.name("buffer")
        bufferAdapter.toJson(writer, value.buffer)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value_: NveDocument?) {
        writeNveDocument(writer, value_)
    }

    /**
     * 33 = 21 prefix characters + 11 for NveDocument + 1 parenthesis.
     */
    override fun toString(): String = buildString(33) { append("GeneratedJsonAdapter(").append("NveDocument").append(')') }
}
