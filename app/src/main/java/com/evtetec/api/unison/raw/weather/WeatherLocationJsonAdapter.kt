/*
 * Converts WeatherLocation to and from a JSON object with the string keys name and zipcode.
 * fromJson walks the object once and matches each key against the options table. It keeps values
 * in local nullables and builds the object only after endObject, so both fields can be checked.
 * toJson writes both keys in a fixed order through the same string adapter.
 */
package com.evtetec.api.unison.raw.weather

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class WeatherLocationJsonAdapter(moshi: Moshi) : JsonAdapter<WeatherLocation>() {
  private val options: JsonReader.Options = JsonReader.Options.of("name", "zipcode")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("WeatherLocation").append(')')
  }

  public override fun fromJson(reader: JsonReader): WeatherLocation {
      var name: String? = null
      var zipcode: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          // selectName returns the key's index in options, or -1 for any other key; a repeated key
          // overwrites the earlier value.
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name", reader)
              1 -> zipcode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zipcode", "zipcode", reader)
          }
      }
      reader.endObject()
      // A key absent from the input is still null here, and missingProperty turns that into a
      // JsonDataException.
      return WeatherLocation(
          name = name ?: throw Util.missingProperty("name", "name", reader),
          zipcode = zipcode ?: throw Util.missingProperty("zipcode", "zipcode", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: WeatherLocation?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("name")
      stringAdapter.toJson(writer, value_.name)
      writer.name("zipcode")
      stringAdapter.toJson(writer, value_.zipcode)
      writer.endObject()
  }
}
