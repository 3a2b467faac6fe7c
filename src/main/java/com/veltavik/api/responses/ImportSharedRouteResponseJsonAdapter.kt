/*
 * Parses the import response object down to its routeId string and writes it back as the same
 * single-key object. Names other than routeId are read past and dropped.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for ImportSharedRouteResponse with one required string, routeId.
 */
class ImportSharedRouteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ImportSharedRouteResponse>() {
    private val options = JsonReader.Options.of("routeId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "routeId")

    override fun fromJson(reader: JsonReader): ImportSharedRouteResponse? {
        var routeId: String? = null
        // beginObject throws JsonDataException when the input is not a JSON object.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Input such as {"routeId":null} fails here with unexpectedNull instead of
                // reaching the constructor.
                0 -> routeId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("routeId", "routeId", reader)
                -1 -> {
                    reader.skipName()
                    // Unknown keys and their values are skipped whole, including nested objects.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ImportSharedRouteResponse(routeId ?: throw Util.missingProperty("routeId", "routeId", reader))
    }

    override fun toJson(writer: JsonWriter, value: ImportSharedRouteResponse?) {
        // Writing requires a value, and wrapping with nullSafe is how callers write null.
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("routeId")
        stringAdapter.toJson(writer, value.routeId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ImportSharedRouteResponse)"
}
