/*
 * Reads and writes the top-level response object, handing the nested data object to an adapter
 * taken from the Moshi instance at construction. Reading skips unknown keys and requires a
 * non-null data value, failing otherwise; writing emits a single data key.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

class ObviRixResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ObviRixResponse>() {

  /**
   * selectName returns 0 for the data key and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("data")

  private val dataAdapter: JsonAdapter<ObviRixResponse.Data> =
    moshi.adapter(ObviRixResponse.Data::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ObviRixResponse {
    var data: ObviRixResponse.Data? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          data = dataAdapter.fromJson(reader)
          if (data == null) {
            throw Util.unexpectedNull("data_", "data", reader)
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
    // Reached when the object has no data key at all, as in {}; a data key holding JSON null has
    // already failed inside the loop.
    if (data == null) {
      throw Util.missingProperty("data_", "data", reader)
    }

    return ObviRixResponse(
        data = data
    )
  }

  override fun toJson(writer: JsonWriter, value: ObviRixResponse?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("data")
    dataAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ObviRixResponse)"
}
