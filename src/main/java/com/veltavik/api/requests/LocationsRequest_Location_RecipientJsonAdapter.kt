/*
 * Converts LocationsRequest.Location.Recipient to and from a JSON object with optional name, email
 * and phone strings. fromJson keeps the last value seen for each known key, skips unknown keys
 * with their values, and builds the Recipient from whatever it read; toJson writes all three keys
 * in a fixed order. One nullable String adapter serves all three properties.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LocationsRequest_Location_RecipientJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LocationsRequest.Location.Recipient>() {
    private val options: JsonReader.Options = JsonReader.Options.of("name", "email", "phone")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "name")

    override fun toString(): String = "GeneratedJsonAdapter(LocationsRequest.Location.Recipient)"

    override fun fromJson(reader: JsonReader): LocationsRequest.Location.Recipient? {
        var name: String? = null
        var email: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch indexes follow the order in options: 0 is name, 1 is email, 2 is phone.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> name = nullableStringAdapter.fromJson(reader)

                1 -> email = nullableStringAdapter.fromJson(reader)

                2 -> phone = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // There is no missing-key check, so an empty object {} yields a Recipient with all three
        // fields null.
        return LocationsRequest.Location.Recipient(name, email, phone)
    }

    override fun toJson(writer: JsonWriter, value: LocationsRequest.Location.Recipient?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }
}
