/*
 * Converts OptimizeRequest to and from JSON. fromJson reads the four known keys in any order into
 * local nullable variables, skips unknown keys, and builds the request after the closing brace.
 * project, optimizationType and locations must be present and non-null, while userId may be absent
 * or null. Nested values go to adapters looked up from the same Moshi instance, so the JSON shape
 * of OptimizeType and LocationsRequest is decided there. toJson writes all four keys in a fixed
 * order.
 */
package com.veltavik.api.requests

import com.veltavik.core.entity.OptimizeType
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class OptimizeRequestJsonAdapter(moshi: Moshi) : JsonAdapter<OptimizeRequest>() {
    private val options = JsonReader.Options.of("userId", "project", "optimizationType", "locations")
    /**
     * Both String adapters are requested with the same type and annotations; project rejects null
     * only because of the checks in fromJson, not because of its adapter.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "userId")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "project")
    private val optimizeTypeAdapter: JsonAdapter<OptimizeType> = moshi.adapter(OptimizeType::class.java, emptySet(), "optimizationType")
    private val locationsRequestAdapter: JsonAdapter<LocationsRequest> = moshi.adapter(LocationsRequest::class.java, emptySet(), "locations")

    override fun fromJson(reader: JsonReader): OptimizeRequest? {
        var userId: String? = null
        var project: String? = null
        var optimizeType: OptimizeType? = null
        var locations: LocationsRequest? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // userId keeps whatever was read, null included, so a missing key and a null value
                // give the same result.
                0 -> userId = nullableStringAdapter.fromJson(reader)
                1 -> project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project", "project", reader)
                // An explicit null for project, optimizationType or locations throws
                // unexpectedNull at once, with the reader's path.
                2 -> optimizeType = optimizeTypeAdapter.fromJson(reader) ?: throw Util.unexpectedNull("optimizationType", "optimizationType", reader)
                3 -> locations = locationsRequestAdapter.fromJson(reader) ?: throw Util.unexpectedNull("locations", "locations", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The missing-key checks run in argument order, so with several keys absent the error
        // names project first, then optimizationType, then locations. Example: {"project":"p"}
        // fails reporting optimizationType.
        return OptimizeRequest(
            userId,
            project ?: throw Util.missingProperty("project", "project", reader),
            optimizeType ?: throw Util.missingProperty("optimizationType", "optimizationType", reader),
            locations ?: throw Util.missingProperty("locations", "locations", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: OptimizeRequest?) {
        // Null is refused; callers that write a nullable request wrap this adapter with
        // nullSafe().
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("userId")
        nullableStringAdapter.toJson(writer, value.userId)
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.name("optimizationType")
        optimizeTypeAdapter.toJson(writer, value.optimizationType)
        writer.name("locations")
        locationsRequestAdapter.toJson(writer, value.locations)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(OptimizeRequest)"
}
