/*
 * Converts GeocodingResultResponse to and from a JSON object with Moshi. fromJson matches each
 * name by index against options and fills one local per property through delegate adapters for
 * strings, string lists and doubles. It tracks in mask0 whether addressLineTwo, the single
 * defaulted property, appeared. Required properties are checked after endObject, and the object is
 * built either directly or through a cached default-argument constructor. toJson writes all eight
 * properties in the same order as options.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class GeocodingResultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GeocodingResultResponse>() {
    /**
     * Each index here selects the matching when branch in fromJson, so names and branches must
     * stay in step.
     */
    private val options = JsonReader.Options.of("placeId", "addressLineOne", "addressLineTwo", "placeTypes", "latitude", "longitude", "address", "countryCode")

    /**
     * Used for placeId, addressLineOne and addressLineTwo, and all three reject JSON null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "placeId")

    private val listOfStringAdapter = moshi.adapter<List<String>>(Types.newParameterizedType(List::class.java, String::class.java), emptySet(), "placeTypes")

    /**
     * Bound to the primitive double type and shared by latitude and longitude.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType, emptySet(), "latitude")

    /**
     * Shared by address and countryCode; a missing key and an explicit null both leave them null,
     * since neither has a default and neither touches mask0.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "address")

    @Volatile
    private var constructorRef: Constructor<GeocodingResultResponse>? = null

    override fun fromJson(reader: JsonReader): GeocodingResultResponse {
        // Only bit 0x4, for addressLineTwo, is ever cleared, and the remaining bits stay set.
        var mask0 = -1
        var placeId: String? = null
        var addressLineOne: String? = null
        var addressLineTwo: String? = null
        var placeTypes: List<String>? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var address: String? = null
        var countryCode: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    placeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeId", "placeId", reader)
                }
                1 -> {
                    addressLineOne = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLineOne", "addressLineOne", reader)
                }
                2 -> {
                    // A JSON null is rejected here; only an absent key falls back to the
                    // empty-string default.
                    addressLineTwo = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("addressLineTwo", "addressLineTwo", reader)
                    mask0 = mask0 and 0x00000004.inv()
                }
                3 -> {
                    placeTypes = listOfStringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("placeTypes", "placeTypes", reader)
                }
                4 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("latitude", "latitude", reader)
                }
                5 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull("longitude", "longitude", reader)
                }
                6 -> {
                    address = nullableStringAdapter.fromJson(reader)
                }
                7 -> {
                    countryCode = nullableStringAdapter.fromJson(reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // 0xfffffffb means bit 0x4 was cleared, so addressLineTwo was read and the direct
        // constructor can be used. For example, a body with placeId, addressLineOne, placeTypes,
        // latitude and longitude but no addressLineTwo leaves mask0 at -1 and goes to the
        // reflective branch.
        return if (mask0 == 0xfffffffb.toInt()) {
            val placeIdNonnull = placeId ?: throw Util.missingProperty("placeId", "placeId", reader)
            val addressLineOneNonnull = addressLineOne ?: throw Util.missingProperty("addressLineOne", "addressLineOne", reader)
            // This is non-null here, because bit 0x4 is cleared only after a non-null read.
            val addressLineTwoNonnull = addressLineTwo as String
            val placeTypesNonnull = placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes", reader)
            // An absent coordinate is reported as missing, and there is no zero fallback.
            val latitudeNonnull = latitude ?: throw Util.missingProperty("latitude", "latitude", reader)
            val longitudeNonnull = longitude ?: throw Util.missingProperty("longitude", "longitude", reader)
            GeocodingResultResponse(
                    placeId = placeIdNonnull,
                    addressLineOne = addressLineOneNonnull,
                    addressLineTwo = addressLineTwoNonnull,
                    placeTypes = placeTypesNonnull,
                    latitude = latitudeNonnull,
                    longitude = longitudeNonnull,
                    address = address,
                    countryCode = countryCode
            )
        } else {
            // Parameter types must match the constructor's order exactly: eight properties with
            // the two coordinates as primitive doubles, then the Int mask and the marker. With
            // mask0 at -1, bit 0x4 tells the constructor to use the default for addressLineTwo, so
            // the null passed for it is replaced.
            @Suppress("UNCHECKED_CAST") val localConstructor: Constructor<GeocodingResultResponse> = this.constructorRef ?:
                GeocodingResultResponse::class.java.getDeclaredConstructor(String::class.java, String::class.java, String::class.java, List::class.java, Double::class.javaPrimitiveType, Double::class.javaPrimitiveType, String::class.java, String::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
            localConstructor.newInstance(
                    placeId ?: throw Util.missingProperty("placeId", "placeId", reader),
                    addressLineOne ?: throw Util.missingProperty("addressLineOne", "addressLineOne", reader),
                    addressLineTwo,
                    placeTypes ?: throw Util.missingProperty("placeTypes", "placeTypes", reader),
                    latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
                    longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
                    address,
                    countryCode,
                    mask0,
                    /* DefaultConstructorMarker */ null
            )
        }
    }

    override fun toJson(writer: JsonWriter, value: GeocodingResultResponse?) {
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("placeId")
        stringAdapter.toJson(writer, value.placeId)
        writer.name("addressLineOne")
        stringAdapter.toJson(writer, value.addressLineOne)
        writer.name("addressLineTwo")
        stringAdapter.toJson(writer, value.addressLineTwo)
        writer.name("placeTypes")
        listOfStringAdapter.toJson(writer, value.placeTypes)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("address")
        // A null address or countryCode is written through the nullable adapter, and the writer's
        // serializeNulls setting decides whether the name appears.
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("countryCode")
        nullableStringAdapter.toJson(writer, value.countryCode)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GeocodingResultResponse)"
}
