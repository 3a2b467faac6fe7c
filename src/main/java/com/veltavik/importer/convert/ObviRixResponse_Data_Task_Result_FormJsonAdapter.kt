/*
 * Converts a form object with a required url and a required map of string parameters. Reading
 * fails with unexpectedNull when either key holds JSON null and with missingProperty when either
 * key is absent; unknown keys are skipped. Writing always emits both keys, url first.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ObviRixResponse_Data_Task_Result_FormJsonAdapter(moshi: Moshi) :
    JsonAdapter<ObviRixResponse.Data.Task.Result.Form>() {

  /**
   * Indices: 0 for url, 1 for parameters, -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "parameters")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  private val mapOfStringStringAdapter: JsonAdapter<Map<String, String>> =
    moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, String::class.java), emptySet(),
        "parameters")

  override fun fromJson(reader: JsonReader): ObviRixResponse.Data.Task.Result.Form {
    var url: String? = null
    var parameters: Map<String, String>? = null
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // A repeated key overwrites the earlier value.
          url = stringAdapter.fromJson(reader)
          if (url == null) {
            throw Util.unexpectedNull("url", "url", reader)
          }
        }
        1 -> {
          parameters = mapOfStringStringAdapter.fromJson(reader)
          // An empty object {} is a valid map and passes; only JSON null is rejected here.
          if (parameters == null) {
            throw Util.unexpectedNull("parameters", "parameters",
                reader)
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
    // Example: {"url":"u"} ends the loop with parameters still null and fails at the second check.
    if (url == null) {
      throw Util.missingProperty("url", "url", reader)
    }
    if (parameters == null) {
      throw Util.missingProperty("parameters", "parameters", reader)
    }

    return ObviRixResponse.Data.Task.Result.Form(
        url = url,
        parameters = parameters
    )
  }

  override fun toJson(writer: JsonWriter,
      value_: ObviRixResponse.Data.Task.Result.Form?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Both fields are non-null, so the output always holds the two keys with values.
    writer.beginObject()
    writer.name("url")
    stringAdapter.toJson(writer, value_.url)
    writer.name("parameters")
    mapOfStringStringAdapter.toJson(writer, value_.parameters)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ObviRixResponse.Data.Task.Result.Form)"
}
