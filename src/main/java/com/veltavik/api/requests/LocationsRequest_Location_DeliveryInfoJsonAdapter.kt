/*
 * Converts LocationsRequest.Location.DeliveryInfo to and from a JSON object with two optional
 * string keys. fromJson reads whichever of the two keys appear, in any order, and skips all
 * others; toJson always writes both keys through one shared string adapter.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationsRequest_Location_DeliveryInfoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationsRequest.Location.DeliveryInfo>() {
    private val options: JsonReader.Options = JsonReader.Options.of("driverProvidedInternalNotes",
        "driverProvidedRecipientNotes")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "driverProvidedInternalNotes")

    override fun toString(): String = "GeneratedJsonAdapter(LocationsRequest.Location.DeliveryInfo)"

    override fun fromJson(reader: JsonReader): LocationsRequest.Location.DeliveryInfo? {
        var driverProvidedInternalNotes: String? = null
        var driverProvidedRecipientNotes: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated key overwrites the earlier value, so the last occurrence wins.
                0 -> driverProvidedInternalNotes = nullableStringAdapter.fromJson(reader)

                1 -> driverProvidedRecipientNotes = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // No mask is tracked, so an absent key and an explicit null both reach the constructor as
        // null, bypassing any default DeliveryInfo declares.
        return LocationsRequest.Location.DeliveryInfo(driverProvidedInternalNotes, driverProvidedRecipientNotes)
    }

    override fun toJson(writer: JsonWriter, value: LocationsRequest.Location.DeliveryInfo?) {
        // Null is refused here; writing a null DeliveryInfo needs the nullSafe() wrapper.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("driverProvidedInternalNotes")
        nullableStringAdapter.toJson(writer, value.driverProvidedInternalNotes)
        writer.name("driverProvidedRecipientNotes")
        nullableStringAdapter.toJson(writer, value.driverProvidedRecipientNotes)
        writer.endObject()
    }
}
