/*
 * Reads and writes ForecastDataItem as a JSON object with Moshi, matching field names through a
 * prebuilt options table and handing values to a String adapter and a WeatherDisplayInformation
 * adapter. Reading collects fields into locals, rejects null or absent type, title and imageUrl,
 * and tracks in a bit mask which of the defaulted high and low fields appeared. When both appeared
 * the constructor is called directly; otherwise a reflectively found default-argument constructor
 * fills the absent ones from their declared defaults.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ForecastDataItemJsonAdapter(moshi: Moshi) : JsonAdapter<ForecastDataItem>() {
    /**
     * Name order here fixes the indices selectName returns below, 0 for type through 4 for
     * imageUrl, and a name not listed yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "title", "high",
            "low", "imageUrl")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "type")

    /**
     * One adapter serves both high and low; a null it returns is stored without complaint, unlike
     * the String fields.
     */
    private val weatherDisplayInformationAdapter: JsonAdapter<WeatherDisplayInformation> =
            moshi.adapter(WeatherDisplayInformation::class.java, emptySet(), "high")

    @Volatile
    private var constructorRef: Constructor<ForecastDataItem>? = null

    override fun fromJson(reader: JsonReader): ForecastDataItem {
        var high: WeatherDisplayInformation? = null
        var low: WeatherDisplayInformation? = null
        var type: String? = null
        var title: String? = null
        var imageUrl: String? = null
        // Each defaulted property clears its bit once it has been read.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader)
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                1 -> {
                    title = stringAdapter.fromJson(reader)
                    if (title == null) {
                        throw Util.unexpectedNull("title", "title", reader)
                    }
                }
                2 -> {
                    high = weatherDisplayInformationAdapter.fromJson(reader)
                    // Bit 2 matches high's place as the third constructor parameter; clearing it
                    // tells the default-argument constructor to keep the value read, even when
                    // that value is a JSON null.
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> {
                    low = weatherDisplayInformationAdapter.fromJson(reader)
                    // Bit 3 likewise belongs to low, the fourth parameter.
                    mask0 = mask0 and 0xfffffff7.toInt()
                }
                4 -> {
                    imageUrl = stringAdapter.fromJson(reader)
                    if (imageUrl == null) {
                        throw Util.unexpectedNull("imageUrl", "imageUrl", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both high and low were read, so no defaults are needed.
        if (mask0 == 0xfffffff3.toInt()) {
            // Required fields are checked in declaration order, so only the first absent one is
            // reported.
            if (type == null) {
                throw Util.missingProperty("type", "type", reader)
            } else if (title == null) {
                throw Util.missingProperty("title", "title", reader)
            } else if (imageUrl == null) {
                throw Util.missingProperty("imageUrl", "imageUrl", reader)
            }
            return ForecastDataItem(
                    type = type,
                    title = title,
                    high = high,
                    low = low,
                    imageUrl = imageUrl
            )
        } else {
            // Kotlin adds the trailing Int mask and the marker parameter to the synthetic
            // constructor it generates for parameters with defaults, which sets it apart from the
            // primary constructor.
            @Suppress("UNCHECKED_CAST")
            val localConstructor = constructorRef ?: ForecastDataItem::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, WeatherDisplayInformation::class.java,
                    WeatherDisplayInformation::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Required fields are still enforced here through the elvis throws, and null is passed
            // for the marker argument.
            return localConstructor.newInstance(type ?: throw Util.missingProperty("type", "type",
                    reader), title ?: throw Util.missingProperty("title", "title", reader), high,
                    low, imageUrl ?: throw Util.missingProperty("imageUrl", "imageUrl", reader),
                    mask0, null)
        }
    }

    /**
     * All five names are written every time, including high and low when they are null; what
     * appears for a null value is left to the nested adapter.
     */
    override fun toJson(writer: JsonWriter, value: ForecastDataItem?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("high")
        weatherDisplayInformationAdapter.toJson(writer, value.high)
        writer.name("low")
        weatherDisplayInformationAdapter.toJson(writer, value.low)
        writer.name("imageUrl")
        stringAdapter.toJson(writer, value.imageUrl)
        writer.endObject()
    }

    /**
     * The capacity 38 is the exact length of the resulting text,
     * GeneratedJsonAdapter(ForecastDataItem).
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(").append("ForecastDataItem").append(')')
    }
}
