/*
 * Maps FeatureConfigurationCatalogEntry to a JSON object whose keys, catalog and features, differ
 * from its property names, metadata and featureConfigurations. Both nested values go to adapters
 * fetched from the Moshi instance at construction: one for Metadata, and one for a List of
 * FeatureConfiguration built with Types.newParameterizedType. fromJson collects both into locals
 * and validates them after endObject. toJson writes them back under the JSON key names.
 */
package com.evtetec.configuration.feature.model.raw

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class FeatureConfigurationCatalogEntryJsonAdapter(moshi: Moshi) :
    JsonAdapter<FeatureConfigurationCatalogEntry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("catalog", "features")

  private val metadataAdapter: JsonAdapter<FeatureConfigurationCatalogEntry.Metadata> =
      moshi.adapter(FeatureConfigurationCatalogEntry.Metadata::class.java, emptySet(), "metadata")

  /**
   * The parameterized type keeps the element type FeatureConfiguration, which List::class alone
   * would lose.
   */
  private val featureConfigurationsAdapter: JsonAdapter<List<FeatureConfiguration>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FeatureConfiguration::class.java),
      emptySet(), "featureConfigurations")

  public override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("FeatureConfigurationCatalogEntry").append(')')
  }

  public override fun fromJson(reader: JsonReader): FeatureConfigurationCatalogEntry {
      var metadata: FeatureConfigurationCatalogEntry.Metadata? = null
      var featureConfigurations: List<FeatureConfiguration>? = null
      reader.beginObject()
      while (reader.hasNext()) {
          when (reader.selectName(options)) {
              -1 -> {
                  // Unknown name, skip it.
                  reader.skipName()
                  reader.skipValue()
              }
              // Errors name both the property and its JSON key, e.g. unexpectedNull("metadata",
              // "catalog") when catalog holds JSON null.
              0 -> metadata = metadataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("metadata",
                  "catalog", reader)
              1 -> featureConfigurations = featureConfigurationsAdapter.fromJson(reader) ?:
                  throw Util.unexpectedNull("featureConfigurations", "features", reader)
          }
      }
      reader.endObject()
      // Both keys are required; an absent one throws through missingProperty, while an empty
      // features array still passes.
      return FeatureConfigurationCatalogEntry(
          metadata = metadata ?: throw Util.missingProperty("metadata", "catalog", reader),
          featureConfigurations = featureConfigurations ?:
              throw Util.missingProperty("featureConfigurations", "features", reader)
      )
  }

  public override fun toJson(writer: JsonWriter, value_: FeatureConfigurationCatalogEntry?): Unit {
      if (value_ == null) {
          throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
      }
      writer.beginObject()
      writer.name("catalog")
      metadataAdapter.toJson(writer, value_.metadata)
      writer.name("features")
      featureConfigurationsAdapter.toJson(writer, value_.featureConfigurations)
      writer.endObject()
  }
}
