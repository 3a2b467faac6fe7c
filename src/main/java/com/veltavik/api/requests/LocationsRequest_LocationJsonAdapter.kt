/*
 * Converts LocationsRequest.Location to and from a JSON object with Moshi. fromJson walks the
 * object's keys and hands each known value to a delegate adapter built once from the shared Moshi
 * instance. It records in a bit mask which keys it saw, then builds the Location either directly
 * or through Kotlin's default-arguments constructor, so absent keys keep their declared defaults.
 * toJson writes all ten keys in a fixed order through the same delegates. Unknown keys are
 * skipped, and placeTypes is the only key that rejects an explicit JSON null.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class LocationsRequest_LocationJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationsRequest.Location>() {
    /**
     * Key order matters here: selectName returns the index into this list, and that index picks
     * both the when branch and the mask bit (index n clears bit 1 shl n). A new key must be
     * appended with a matching branch, a new bit, a wider full-mask constant and a constructor
     * parameter in the same position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "latitude",
        "longitude", "placeId", "placeTypes", "addressLineOne", "addressLineTwo", "notes",
        "deliveryInfo", "recipient")

    /**
     * One instance serves all five nullable String properties; the name argument is just the first
     * property that uses it.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "id")

    /**
     * The boxed Double class is requested so that a JSON null reads as null for latitude and
     * longitude instead of being rejected.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
        emptySet(), "latitude")

    /**
     * fromJson checks this adapter's result for null itself and throws, so placeTypes can be
     * absent but never null.
     */
    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        String::class.java), emptySet(), "placeTypes")

    private val nullableDeliveryInfoAdapter: JsonAdapter<LocationsRequest.Location.DeliveryInfo?> =
        moshi.adapter(LocationsRequest.Location.DeliveryInfo::class.java, emptySet(), "deliveryInfo")

    private val nullableRecipientAdapter: JsonAdapter<LocationsRequest.Location.Recipient?> =
        moshi.adapter(LocationsRequest.Location.Recipient::class.java, emptySet(), "recipient")

    override fun toString(): String = "GeneratedJsonAdapter(LocationsRequest.Location)"

    /**
     * Filled on the first read that takes the defaults path; threads racing on that first read may
     * each look it up and store an equivalent constructor.
     */
    @Volatile private var constructorRef: Constructor<LocationsRequest.Location>? = null

    override fun fromJson(reader: JsonReader): LocationsRequest.Location? {
        // Each bit that is cleared marks a property that was read from the JSON.
        var mask = -1
        // Absent keys leave these null with their mask bit still set, and the defaults constructor
        // then replaces that null with the declared default.
        var locationId: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var placeId: String? = null
        var placeTypes: List<String>? = null
        var addressLineOne: String? = null
        var addressLineTwo: String? = null
        var notes: String? = null
        var deliveryInfo: LocationsRequest.Location.DeliveryInfo? = null
        var recipient: LocationsRequest.Location.Recipient? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // On a miss, selectName leaves the name unread, so both the name and its whole
                    // value, nested objects included, are discarded.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit JSON null is stored and still clears the bit, so it overrides
                    // any default instead of falling back to it.
                    locationId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x1.inv()
                }
                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x2.inv()
                }
                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask = mask and 0x4.inv()
                }
                3 -> {
                    placeId = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x8.inv()
                }
                4 -> {
                    // An explicit null throws a JsonDataException naming the property and the
                    // reader's path.
                    placeTypes = listOfStringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("placeTypes", "placeTypes", reader)

                    mask = mask and 0x10.inv()
                }
                5 -> {
                    addressLineOne = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x20.inv()
                }
                6 -> {
                    addressLineTwo = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x40.inv()
                }
                7 -> {
                    notes = nullableStringAdapter.fromJson(reader)
                    mask = mask and 0x80.inv()
                }
                8 -> {
                    deliveryInfo = nullableDeliveryInfoAdapter.fromJson(reader)
                    mask = mask and 0x100.inv()
                }
                9 -> {
                    recipient = nullableRecipientAdapter.fromJson(reader)
                    mask = mask and 0x200.inv()
                }
            }
        }
        reader.endObject()
        // All ten properties present: use the primary constructor, else the defaults constructor.
        return if (mask == 0xfffffc00.toInt()) {
            @Suppress("UNCHECKED_CAST")
            LocationsRequest.Location(locationId, latitude, longitude, placeId, placeTypes as List<String>, addressLineOne,
                    addressLineTwo, notes, deliveryInfo, recipient)
        } else {
            // The parameter list must match Location's properties in order, followed by the Int
            // mask and the marker class.
            val localConstructor: Constructor<LocationsRequest.Location> = constructorRef ?:
                    LocationsRequest.Location::class.java.getDeclaredConstructor(String::class.java, Double::class.javaObjectType,
                    Double::class.javaObjectType, String::class.java, List::class.java, String::class.java, String::class.java, String::class.java,
                            LocationsRequest.Location.DeliveryInfo::class.java,
                            LocationsRequest.Location.Recipient::class.java, Integer.TYPE,
                            Util.DEFAULT_CONSTRUCTOR_MARKER).also { constructorRef = it }
            // Each set bit in mask makes Kotlin use that parameter's default, and the trailing
            // null fills the marker slot. Exceptions thrown by the constructor arrive wrapped in
            // InvocationTargetException.
            localConstructor.newInstance(locationId, latitude, longitude, placeId, placeTypes, addressLineOne,
                addressLineTwo, notes, deliveryInfo, recipient, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: LocationsRequest.Location?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        // All ten keys are written in options order, null values included; whether a null pair
        // actually appears depends on the writer's serializeNulls setting.
        writer.name("id")
        nullableStringAdapter.toJson(writer, value.id)
        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value.longitude)
        writer.name("placeId")
        nullableStringAdapter.toJson(writer, value.placeId)
        writer.name("placeTypes")
        listOfStringAdapter.toJson(writer, value.placeTypes)
        writer.name("addressLineOne")
        nullableStringAdapter.toJson(writer, value.addressLineOne)
        writer.name("addressLineTwo")
        nullableStringAdapter.toJson(writer, value.addressLineTwo)
        writer.name("notes")
        nullableStringAdapter.toJson(writer, value.notes)
        writer.name("deliveryInfo")
        nullableDeliveryInfoAdapter.toJson(writer, value.deliveryInfo)
        writer.name("recipient")
        nullableRecipientAdapter.toJson(writer, value.recipient)
        writer.endObject()
    }
}
