/*
 * Converts SearchStopResponse to and from a JSON object with one property, reading only id and
 * skipping every other name.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchStopResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchStopResponse>() {
    private val options = JsonReader.Options.of("id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): SearchStopResponse {
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // A JSON null id fails at once, and a repeated id key keeps the last value.
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull("id", "id", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // An object with no id key, such as {}, fails here as a missing property.
        return SearchStopResponse(
                id = id ?: throw missingProperty("id", "id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchStopResponse?) {
        // Nullable values must go through nullSafe(), or this throws IllegalArgumentException.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.endObject()
    }

    /**
     * Fixed label returned whenever the adapter is printed.
     */
    override fun toString(): String = "GeneratedJsonAdapter(SearchStopResponse)"
}
