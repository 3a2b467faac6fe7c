/*
 * Converts a task with a required name and an optional result that defaults to null. While
 * reading, a bit mask records whether result was present. If it was, the primary constructor is
 * called; otherwise a Kotlin defaults constructor, looked up by reflection once and cached,
 * supplies the default. Unknown keys are skipped.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ObviRixResponse_Data_TaskJsonAdapter(moshi: Moshi) :
    JsonAdapter<ObviRixResponse.Data.Task>() {

  private val options: JsonReader.Options = JsonReader.Options.of("name", "result")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "name")

  private val nullableResultAdapter: JsonAdapter<ObviRixResponse.Data.Task.Result?> =
    moshi.adapter(ObviRixResponse.Data.Task.Result::class.java, emptySet(), "result")

  /**
   * Volatile so a constructor cached by one thread is seen by others; concurrent first calls may
   * each look it up, and the last write wins.
   */
  @Volatile
  private var constructorRef: Constructor<ObviRixResponse.Data.Task>? = null

  override fun fromJson(reader: JsonReader): ObviRixResponse.Data.Task {
    var name: String? = null
    var result: ObviRixResponse.Data.Task.Result? = null
    // Every bit starts set; clearing bit 1 marks result as supplied.
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          name = stringAdapter.fromJson(reader)
          if (name == null) {
            throw Util.unexpectedNull("name", "name",
                reader)
          }
        }
        1 -> {
          result = nullableResultAdapter.fromJson(reader)
          // Cleared even for an explicit JSON null, so {"result": null} counts as supplied.
          mask0 = mask0 and (1 shl 1).inv()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffffd is -1 with bit 1 cleared; {"name":"a"} leaves the mask at -1 and takes the
    // reflective branch.
    if (mask0 == 0xfffffffd.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      if (name == null) {
        throw Util.missingProperty("name", "name", reader)
      }

      return ObviRixResponse.Data.Task(
          name = name,
          result = result
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ObviRixResponse.Data.Task::class.java.getDeclaredConstructor(
          String::class.java, ObviRixResponse.Data.Task.Result::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER)
              .also { this.constructorRef = it }
      // The mask tells the constructor which parameters to default, and the trailing null fills
      // its marker parameter; name is checked first because it has no default.
      return localConstructor.newInstance(
          name ?: throw Util.missingProperty("name", "name", reader),
          result,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ObviRixResponse.Data.Task?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.name("result")
    nullableResultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ObviRixResponse.Data.Task)"
}
