/*
 * Converts NavigationSessionRequest to and from a JSON object whose only key is a required,
 * non-null project string. fromJson skips unknown keys and throws a JsonDataException both when
 * project is null and when it never appears; toJson writes that single key.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NavigationSessionRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NavigationSessionRequest>() {
    private val options = JsonReader.Options.of("project")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "project")

    override fun fromJson(reader: JsonReader): NavigationSessionRequest? {
        var project: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null fails at once through unexpectedNull, before the rest of the
                // object is read.
                0 -> project = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("project", "project", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This runs only after the whole object is read, so a missing project is reported through
        // missingProperty, a different error from the explicit-null one above.
        return NavigationSessionRequest(project ?: throw Util.missingProperty("project", "project", reader))
    }

    override fun toJson(writer: JsonWriter, value: NavigationSessionRequest?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("project")
        stringAdapter.toJson(writer, value.project)
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(NavigationSessionRequest)"
}
