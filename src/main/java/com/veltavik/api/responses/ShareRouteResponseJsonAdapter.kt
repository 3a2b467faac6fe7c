/*
 * Maps ShareRouteResponse's Uri field to and from a JSON string. Reading parses the string with
 * Uri.parse, and writing emits the Uri's toString, so a link round-trips as the same text.
 */
package com.veltavik.api.responses

import android.net.Uri
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Adapter for ShareRouteResponse with one required string, shareUrl.
 */
class ShareRouteResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ShareRouteResponse>() {
    private val options = JsonReader.Options.of("shareUrl")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "shareUrl")

    override fun fromJson(reader: JsonReader): ShareRouteResponse? {
        var shareUrl: Uri? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Uri.parse does not validate its input, so any string is accepted here and only a
                // JSON null is rejected.
                0 -> shareUrl = stringAdapter.fromJson(reader)?.let(Uri::parse) ?: throw Util.unexpectedNull("shareUrl", "shareUrl", reader)
                -1 -> {
                    // Unmatched names are consumed together with their values, so extra keys do no
                    // harm.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing shareUrl throws only after the whole object has been read.
        return ShareRouteResponse(shareUrl ?: throw Util.missingProperty("shareUrl", "shareUrl", reader))
    }

    override fun toJson(writer: JsonWriter, value: ShareRouteResponse?) {
        value ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("shareUrl")
        stringAdapter.toJson(writer, value.shareUrl.toString())
        writer.endObject()
    }

    override fun toString() = "GeneratedJsonAdapter(ShareRouteResponse)"
}
