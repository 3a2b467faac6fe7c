/*
 * Converts the data object holding an id and a task list, and both fields are required. Field
 * adapters are fetched from the Moshi instance once, at construction, and reused on every call.
 * Unknown keys are skipped, and writing always emits id before tasks.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

class ObviRixResponse_DataJsonAdapter(moshi: Moshi) : JsonAdapter<ObviRixResponse.Data>() {

  /**
   * Key order here fixes the indices selectName returns: 0 for id, 1 for tasks, -1 for anything
   * else.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "tasks")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  private val listOfTaskAdapter: JsonAdapter<List<ObviRixResponse.Data.Task>> =
    moshi.adapter(Types.newParameterizedType(List::class.java, ObviRixResponse.Data.Task::class.java), emptySet(),
        "tasks")

  override fun fromJson(reader: JsonReader): ObviRixResponse.Data {
    var id: String? = null
    var tasks: List<ObviRixResponse.Data.Task>? = null
    reader.beginObject()

    while (reader.hasNext()) {
      // If a key repeats, the later value overwrites the earlier one, since each branch simply
      // reassigns.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader)
          if (id == null) {
            throw Util.unexpectedNull("id", "id", reader)
          }
        }
        1 -> {
          tasks = listOfTaskAdapter.fromJson(reader)
          if (tasks == null) {
            throw Util.unexpectedNull("tasks", "tasks", reader)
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
    // These checks catch keys that never appeared; a key present with JSON null already threw
    // unexpectedNull inside the loop, so {"tasks": []} fails here on id.
    if (id == null) {
      throw Util.missingProperty("id", "id", reader)
    }
    if (tasks == null) {
      throw Util.missingProperty("tasks", "tasks", reader)
    }

    return ObviRixResponse.Data(
        id = id,
        tasks = tasks
    )
  }

  override fun toJson(writer: JsonWriter, value: ObviRixResponse.Data?) {
    val value_ = value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.name("tasks")
    listOfTaskAdapter.toJson(writer, value_.tasks)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ObviRixResponse.Data)"
}
