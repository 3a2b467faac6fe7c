/*
 * Converts a file entry with a single nullable url. Because url has no default and accepts null,
 * no mask or presence check is needed. An absent key, a JSON null and {} all give a File whose url
 * is null, while unknown keys are skipped.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

class ObviRixResponse_Data_Task_Result_FileJsonAdapter(moshi: Moshi) :
    JsonAdapter<ObviRixResponse.Data.Task.Result.File>() {

  private val options: JsonReader.Options = JsonReader.Options.of("url")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "url")

  override fun fromJson(reader: JsonReader): ObviRixResponse.Data.Task.Result.File {
    var url: String? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated url key keeps the last value read.
        0 -> url = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ObviRixResponse.Data.Task.Result.File(
        url = url
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ObviRixResponse.Data.Task.Result.File?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    // A null url is passed on to the writer, whose serializeNulls setting decides whether the key
    // is kept.
    nullableStringAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ObviRixResponse.Data.Task.Result.File)"
}
