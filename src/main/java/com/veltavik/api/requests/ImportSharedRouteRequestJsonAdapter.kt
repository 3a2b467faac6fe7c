/*
 * Reads and writes ImportSharedRouteRequest as a JSON object whose only known key is projectId.
 * The string value itself is handled by Moshi's String adapter.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for ImportSharedRouteRequest with one required string, projectId.
 */
class ImportSharedRouteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ImportSharedRouteRequest>() {
    private val options = JsonReader.Options.of("projectId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "projectId")

    override fun fromJson(reader: JsonReader): ImportSharedRouteRequest? {
        var projectId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 without consuming an unknown
            // name, which is why skipName has to run before skipValue.
            when (reader.selectName(options)) {
                // A JSON null is rejected here, and a repeated key keeps its last value.
                0 -> projectId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("projectId", "projectId", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent key is detected only after the whole object is read, so input such as
        // {"other":1} throws missingProperty.
        return ImportSharedRouteRequest(projectId ?: throw Util.missingProperty("projectId", "projectId", reader))
    }

    override fun toJson(writer: JsonWriter, value: ImportSharedRouteRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("projectId")
        stringAdapter.toJson(writer, value.projectId)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ImportSharedRouteRequest)"
}
