/*
 * Moshi adapter for LocationsRequest JSON. fromJson reads start, end and current with one shared
 * Location adapter and stops with a list adapter, clearing one mask bit for each property it sees.
 * If all four were seen, it calls the primary constructor; otherwise the reflective
 * default-argument constructor fills in the rest. toJson writes all four properties in a fixed
 * order.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class LocationsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<LocationsRequest>() {

  /**
   * Filled lazily by the first object that lacks a property, then reused for later ones.
   */
  @Volatile
  private var constructorRef: Constructor<LocationsRequest>? = null

  private val options: JsonReader.Options =
    JsonReader.Options.of("start", "end", "current", "stops")

  /**
   * One adapter is shared by start, end and current.
   */
  private val nullableLocationAdapter: JsonAdapter<LocationsRequest.Location?> =
    moshi.adapter(LocationsRequest.Location::class.java, emptySet(), "start")

  private val listOfLocationAdapter: JsonAdapter<List<LocationsRequest.Location>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, LocationsRequest.Location::class.java), emptySet(), "stops")

  override fun fromJson(reader: JsonReader): LocationsRequest? {
    var start: LocationsRequest.Location? = null
    var end: LocationsRequest.Location? = null
    var current: LocationsRequest.Location? = null
    var stops: List<LocationsRequest.Location>? = null
    // A cleared bit marks a property that was read; set bits fall back to defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          start = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffe.toInt()
        }
        1 -> {
          end = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          current = nullableLocationAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          // An explicit null value for stops is rejected, but an absent key falls back to the
          // empty-list default.
          stops = listOfLocationAdapter.fromJson(reader) ?: throw Util.unexpectedNull("stops", "stops", reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffff0 means bits 0 to 3 are all cleared. Example: {"stops": []} leaves mask0 at
    // 0xfffffff7, so the reflective constructor runs and start, end and current default to null.
    if (mask0 == 0xfffffff0.toInt()) {
      return LocationsRequest(
          start = start,
          end = end,
          current = current,
          stops = stops as List<LocationsRequest.Location>
      )
    } else {
      val localConstructor: Constructor<LocationsRequest> = this.constructorRef
          ?: LocationsRequest::class.java.getDeclaredConstructor(
              LocationsRequest.Location::class.java,
              LocationsRequest.Location::class.java,
              LocationsRequest.Location::class.java,
              List::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      return localConstructor.newInstance(
          start,
          end,
          current,
          stops,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: LocationsRequest?) {
    // A null value is rejected; callers that need null output must wrap the adapter with nullSafe,
    // as the message says.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("start")
    nullableLocationAdapter.toJson(writer, value.start)
    writer.name("end")
    nullableLocationAdapter.toJson(writer, value.end)
    writer.name("current")
    nullableLocationAdapter.toJson(writer, value.current)
    writer.name("stops")
    listOfLocationAdapter.toJson(writer, value.stops)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(39) {
      append("GeneratedJsonAdapter(").append("LocationsRequest").append(')')
    }
}
