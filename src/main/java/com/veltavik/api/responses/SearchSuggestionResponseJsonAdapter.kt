/*
 * Converts SearchSuggestionResponse to and from a JSON object with Moshi. fromJson matches keys
 * through the options table and reads each value with one of three child adapters. Five fields
 * must be present and non-null, while address may be null or missing. A bitmask records whether
 * addressLineTwo was read, and that choice picks the plain constructor or a cached reflective one
 * that lets the class supply its default. toJson always writes all six keys in a fixed order.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class SearchSuggestionResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SearchSuggestionResponse>() {
  /**
   * Each index here is the branch number in fromJson, from 0 for searchToken to 5 for address;
   * selectName gives -1 for any other key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "searchToken", 
      "placeId", 
      "addressLineOne", 
      "addressLineTwo", 
      "placeTypes", 
      "address"
  )

  /**
   * Shared by all four required string fields; a JSON null it returns becomes an unexpectedNull
   * error in fromJson.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "searchToken")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "placeTypes")

  /**
   * Used only for address, the one field where a JSON null is kept as null.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "address")

  /**
   * Cached after the first lookup; Volatile lets other threads see it, and a race only repeats the
   * lookup.
   */
  @Volatile
  private var constructorRef: Constructor<SearchSuggestionResponse>? = null

  override fun fromJson(reader: JsonReader): SearchSuggestionResponse {
    var searchToken: String? = null
    var placeId: String? = null
    var addressLineOne: String? = null
    var addressLineTwo: String? = null
    var placeTypes: List<String>? = null
    var address: String? = null
    // All bits start set; bit 3 (0x8) belongs to addressLineTwo, the fourth constructor parameter,
    // and is cleared once that key is read.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 -> searchToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("searchToken",
            "searchToken", reader)
        1 -> placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId",
            "placeId", reader)
        2 -> addressLineOne = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("addressLineOne", "addressLineOne", reader)
        3 -> {
            addressLineTwo = stringAdapter.fromJson(reader) ?:
                throw Util.unexpectedNull("addressLineTwo", "addressLineTwo", reader)
            // From the start value, -1 and 0x8.inv() gives -9, the value tested after the loop.
            mask = mask and 0x8.inv()
        }
        4 -> placeTypes = listOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("placeTypes", "placeTypes", reader)
        5 -> address = nullableStringAdapter.fromJson(reader)
        -1 -> { 
          // Unknown keys are skipped with their values so parsing goes on.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // -9 means addressLineTwo was read, so the primary constructor can take every argument; a
    // missing required key still throws missingProperty.
    if (mask == -9) {
      return SearchSuggestionResponse(
          searchToken = searchToken ?: throw Util.missingProperty("searchToken", "searchToken", reader),
          placeId = placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
          addressLineOne = addressLineOne ?: throw Util.missingProperty("addressLineOne",
              "addressLineOne", reader),
          addressLineTwo = addressLineTwo as String,
          placeTypes = placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes", reader),
          address = address
      )
    } else {
      // Here addressLineTwo was absent, so the constructor that takes the mask and a marker lets
      // SearchSuggestionResponse apply its own default for it.
      val localConstructor = constructorRef ?:
      SearchSuggestionResponse::class.java.getDeclaredConstructor(String::class.java,
          String::class.java, String::class.java, String::class.java, List::class.java,
          String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also {
          constructorRef = it }
      return localConstructor.newInstance(
          searchToken ?: throw Util.missingProperty("searchToken", "searchToken", reader),
          placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
          addressLineOne ?: throw Util.missingProperty("addressLineOne", "addressLineOne", reader),
          addressLineTwo,
          placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes", reader),
          address,
          mask, 
          null 
      )
    }
  }

  override fun toJson(writer: JsonWriter, value: SearchSuggestionResponse?) {
    // A null value is refused; nullable writing needs the nullSafe wrapper.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("searchToken")
    stringAdapter.toJson(writer, value.searchToken)
    writer.name("placeId")
    stringAdapter.toJson(writer, value.placeId)
    writer.name("addressLineOne")
    stringAdapter.toJson(writer, value.addressLineOne)
    writer.name("addressLineTwo")
    stringAdapter.toJson(writer, value.addressLineTwo)
    writer.name("placeTypes")
    listOfStringAdapter.toJson(writer, value.placeTypes)
    writer.name("address")
    nullableStringAdapter.toJson(writer, value.address)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(SearchSuggestionResponse)"
}
