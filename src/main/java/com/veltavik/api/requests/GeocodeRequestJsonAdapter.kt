/*
 * Moshi adapter that reads and writes GeocodeRequest JSON. fromJson matches each name to its index
 * in options, decodes the value with the adapter for its type, and records in a bit mask which
 * optional properties appeared. When all five appeared, it calls the primary constructor.
 * Otherwise it calls Kotlin's default-argument constructor through reflection and passes the mask,
 * so absent properties get their defaults. toJson writes the properties back in the same fixed
 * order.
 */
package com.veltavik.api.requests

import com.veltavik.core.entity.FleetTaskId
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import java.lang.reflect.Constructor

class GeocodeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GeocodeRequest>() {

  /**
   * Cached lookup of the default-argument constructor; two threads may race to fill it, and either
   * stored value works equally.
   */
  @Volatile
  private var constructorRef: Constructor<GeocodeRequest>? = null

  /**
   * Order matters: selectName returns the position of the matched name here, and the when branches
   * in fromJson rely on those positions.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
    "project",
    "query",
    "searchToken",
    "placeId",
    "locations",
    "internalNavigationTaskId"
  )

  /**
   * Both String adapters come from the same lookup; the non-null rule for project is enforced in
   * fromJson, not by the adapter.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(String::class.java, emptySet(), "project")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "query")

  private val nullableLocationsRequestAdapter: JsonAdapter<LocationsRequest?> =
    moshi.adapter(LocationsRequest::class.java, emptySet(), "locations")

  private val nullableFleetTaskIdAdapter: JsonAdapter<FleetTaskId?> =
    moshi.adapter(FleetTaskId::class.java, emptySet(), "internalNavigationTaskId")

  override fun fromJson(reader: JsonReader): GeocodeRequest? {
    var project: String? = null
    var query: String? = null
    var searchToken: String? = null
    var placeId: String? = null
    var locations: LocationsRequest? = null
    var internalNavigationTaskId: FleetTaskId? = null
    // A cleared bit marks an optional property that was read; set bits fall back to defaults.
    var mask0 = -1

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null for project fails here, while a missing key fails later at
          // construction.
          project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project", "project", reader)
        }
        1 -> {
          query = nullableStringAdapter.fromJson(reader)
          // Bit 1 is query; searchToken, placeId, locations and internalNavigationTaskId use bits
          // 2 to 5. project has no bit because it has no default.
          mask0 = mask0 and 0xfffffffd.toInt()
        }
        2 -> {
          searchToken = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffffb.toInt()
        }
        3 -> {
          placeId = nullableStringAdapter.fromJson(reader)
          mask0 = mask0 and 0xfffffff7.toInt()
        }
        4 -> {
          locations = nullableLocationsRequestAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffef.toInt()
        }
        5 -> {
          internalNavigationTaskId = nullableFleetTaskIdAdapter.fromJson(reader)
          mask0 = mask0 and 0xffffffdf.toInt()
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xffffffc1 means bits 1 to 5 are all cleared. Example: a body with only project and query
    // leaves mask0 at 0xfffffffd, so the reflective path runs and bits 2 to 5 make the other four
    // properties default to null.
    if (mask0 == 0xffffffc1.toInt()) {
      return GeocodeRequest(
          project = project ?: throw Util.missingProperty("project", "project", reader),
          query = query,
          searchToken = searchToken,
          placeId = placeId,
          locations = locations,
          internalNavigationTaskId = internalNavigationTaskId
      )
    } else {
      val localConstructor: Constructor<GeocodeRequest> = this.constructorRef
          ?: GeocodeRequest::class.java.getDeclaredConstructor(
              String::class.java,
              String::class.java,
              String::class.java,
              String::class.java,
              LocationsRequest::class.java,
              FleetTaskId::class.java,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER
          ).also { this.constructorRef = it }
      // The trailing Int is the default mask, and the last argument fills the marker parameter of
      // the synthetic constructor.
      return localConstructor.newInstance(
          project ?: throw Util.missingProperty("project", "project", reader),
          query,
          searchToken,
          placeId,
          locations,
          internalNavigationTaskId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: GeocodeRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("project")
    stringAdapter.toJson(writer, value.project)
    writer.name("query")
    nullableStringAdapter.toJson(writer, value.query)
    writer.name("searchToken")
    nullableStringAdapter.toJson(writer, value.searchToken)
    writer.name("placeId")
    nullableStringAdapter.toJson(writer, value.placeId)
    writer.name("locations")
    nullableLocationsRequestAdapter.toJson(writer, value.locations)
    writer.name("internalNavigationTaskId")
    nullableFleetTaskIdAdapter.toJson(writer, value.internalNavigationTaskId)
    writer.endObject()
  }

  override fun toString(): String =
    buildString(39) {
      append("GeneratedJsonAdapter(").append("GeocodeRequest").append(')')
    }
}
