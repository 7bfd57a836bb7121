/*
 * Reads and writes the catalog Metadata object with the required keys updated and source. The Date
 * adapter is looked up from the given Moshi instance, so its format decides how updated is parsed
 * and written. fromJson skips unknown keys, rejects JSON null and absent keys, and builds Metadata
 * only after the whole object is read.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.util.Date

public class FeatureConfigurationCatalogEntry_MetadataJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureConfigurationCatalogEntry.Metadata>() {
  private val options: JsonReader.Options = JsonReader.Options.of("updated", "source")

  /**
   * Moshi has no built-in Date adapter, so this lookup fails unless the Moshi instance has one
   * registered.
   */
  private val updatedAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "updated")

  private val sourceAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "source")

  /**
   * The capacity of 63 equals the length of the returned text: 21 for the prefix, 41 for the type
   * name and 1 for the parenthesis.
   */
  public override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("FeatureConfigurationCatalogEntry.Metadata").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry.Metadata {
      var updated: Date? = null
      var source: String? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              0 -> updated = updatedAdapter.fromJson(reader) ?: throw Util.unexpectedNull("updated", "updated",
                  reader)
              1 -> source = sourceAdapter.fromJson(reader) ?: throw Util.unexpectedNull("source", "source", reader)
          }
      }
      reader.endObject()
      return FeatureConfigurationCatalogEntry.Metadata(
          updated = updated ?: throw Util.missingProperty("updated", "updated", reader),
          source = source ?: throw Util.missingProperty("source", "source", reader)
      )
  }

  public override
      fun toJson(writer: JsonWriter, value_: FeatureConfigurationCatalogEntry.Metadata?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("updated")
      // Each value must follow its name call, so updated is always written before source.
      updatedAdapter.toJson(writer, value_.updated)
      writer.name("source")
      sourceAdapter.toJson(writer, value_.source)
      writer.endObject()
  }
}
