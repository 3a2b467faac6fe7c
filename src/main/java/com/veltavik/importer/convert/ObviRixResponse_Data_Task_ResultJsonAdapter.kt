/*
 * Converts a task result whose form and files are both optional and default to null. Each key read
 * clears its own bit in a mask (bit 0 for form, bit 1 for files). If both keys were present, the
 * primary constructor runs. Otherwise the cached reflective defaults constructor receives the
 * mask, so absent fields take their defaults. No field is required, so {} yields a result with
 * both fields null.
 */
package com.veltavik.importer.convert

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.Moshi

import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types

import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class ObviRixResponse_Data_Task_ResultJsonAdapter(moshi: Moshi) : JsonAdapter<ObviRixResponse.Data.Task.Result>() {

  private val options: JsonReader.Options = JsonReader.Options.of("form", "files")

  private val nullableFormAdapter: JsonAdapter<ObviRixResponse.Data.Task.Result.Form?> =
      moshi.adapter(ObviRixResponse.Data.Task.Result.Form::class.java, emptySet(), "form")

  private val nullableListOfFileAdapter: JsonAdapter<List<ObviRixResponse.Data.Task.Result.File>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
          ObviRixResponse.Data.Task.Result.File::class.java), emptySet(), "files")

  /**
   * Volatile so the constructor looked up by one call is visible to later calls on other threads.
   */
  @Volatile
  private var constructorRef: Constructor<ObviRixResponse.Data.Task.Result>? = null

  override fun fromJson(reader: JsonReader): ObviRixResponse.Data.Task.Result {
    var form: ObviRixResponse.Data.Task.Result.Form? = null
    var files: List<ObviRixResponse.Data.Task.Result.File>? = null
    var mask0 = -1
    reader.beginObject()

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          form = nullableFormAdapter.fromJson(reader)
          // A JSON null here still clears the bit, since the key was present.
          mask0 = mask0 and (1 shl 0).inv()
        }
        1 -> {
          files = nullableListOfFileAdapter.fromJson(reader)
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
    // 0xfffffffc is -1 with bits 0 and 1 cleared; with only files present the mask is 0xfffffffe,
    // and bit 0 tells the constructor to default form.
    if (mask0 == 0xfffffffc.toInt()) {
      // All parameters with defaults are set, invoke the constructor directly
      return ObviRixResponse.Data.Task.Result(
          form = form,
          files = files
      )
    } else {
      // Reflectively invoke the synthetic defaults constructor
      @Suppress("UNCHECKED_CAST")
      val localConstructor = this.constructorRef ?:
          ObviRixResponse.Data.Task.Result::class.java.getDeclaredConstructor(
          ObviRixResponse.Data.Task.Result.Form::class.java, List::class.java,
              Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          this.constructorRef = it
        }
      // The trailing null fills the marker parameter that sets this constructor's signature apart
      // from the primary one.
      return localConstructor.newInstance(
          form,
          files,
          mask0,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value_: ObviRixResponse.Data.Task.Result?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("form")
    nullableFormAdapter.toJson(writer, value_.form)
    writer.name("files")
    nullableListOfFileAdapter.toJson(writer, value_.files)
    writer.endObject()
  }

  override fun toString(): String =
      "GeneratedJsonAdapter(ObviRixResponse.Data.Task.Result)"
}
