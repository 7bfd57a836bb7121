/*
 * Converts NveConfig to and from a JSON object whose only known key is document, delegating its
 * contents to the Moshi adapter for NveDocument. Reading skips any other key and requires document
 * to be present and non-null before building the result.
 */
package com.evtetec.dmp.internal.pcs

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class NveConfigJsonAdapter(moshi: Moshi) : JsonAdapter<NveConfig>() {
    private val options: JsonReader.Options = JsonReader.Options.of("document")

    private val documentAdapter: JsonAdapter<NveDocument> = moshi.adapter(NveDocument::class.java, emptySet(), "document")

    override fun fromJson(reader: JsonReader): NveConfig {
        reader.beginObject()
        var document: NveDocument? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null document fails here with unexpectedNull; an absent key fails at
                // construction with missingProperty.
                0 -> document = documentAdapter.fromJson(reader) ?: throw Util.unexpectedNull("document",
                        "document", reader)
            }
        }
        reader.endObject()
        return NveConfig(
                document = document ?: throw Util.missingProperty("document",
                        "document", reader)
        )
    }

    fun writeNveConfig(writer: JsonWriter, value: NveConfig?) {
        // toJson passes its argument straight here, so writing a null NveConfig throws instead of
        // emitting null.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("document")
        documentAdapter.toJson(writer, value.document)
        writer.endObject()
    }

    override fun toJson(writer: JsonWriter, value_: NveConfig?) {
        writeNveConfig(writer, value_)
    }

    /**
     * 31 = 21 prefix characters + 9 for NveConfig + 1 parenthesis.
     */
    override fun toString(): String = buildString(31) { append("GeneratedJsonAdapter(").append("NveConfig").append(')') }
}
