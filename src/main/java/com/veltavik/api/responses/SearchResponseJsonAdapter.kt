/*
 * Converts SearchResponse to and from a JSON object with Moshi, passing each list to an adapter
 * built for its element type. Both properties are required and have no defaults, so fromJson
 * collects them by name and calls the constructor directly. toJson writes existingStops and then
 * suggestions.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class SearchResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SearchResponse>() {
    /**
     * The indexes 0 and 1 returned by selectName map to the when branches below.
     */
    private val options = JsonReader.Options.of("existingStops", "suggestions")

    private val listOfSearchStopResponseAdapter = moshi.adapter<List<SearchStopResponse>>(Types.newParameterizedType(List::class.java, SearchStopResponse::class.java), emptySet(), "existingStops")

    private val listOfSearchSuggestionResponseAdapter = moshi.adapter<List<SearchSuggestionResponse>>(Types.newParameterizedType(List::class.java, SearchSuggestionResponse::class.java), emptySet(), "suggestions")

    override fun fromJson(reader: JsonReader): SearchResponse {
        var existingStops: List<SearchStopResponse>? = null
        var suggestions: List<SearchSuggestionResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    // An explicit null list fails here, while an empty array is accepted and
                    // yields an empty list.
                    existingStops = listOfSearchStopResponseAdapter.fromJson(reader) ?: throw unexpectedNull("existingStops", "existingStops", reader)
                }
                1 -> {
                    suggestions = listOfSearchSuggestionResponseAdapter.fromJson(reader) ?: throw unexpectedNull("suggestions", "suggestions", reader)
                }
                else -> {}
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key that never appeared is reported as missing,
        // with existingStops checked before suggestions.
        return SearchResponse(
                existingStops = existingStops ?: throw missingProperty("existingStops", "existingStops", reader),
                suggestions = suggestions ?: throw missingProperty("suggestions", "suggestions", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SearchResponse?) {
        // Null input is rejected with IllegalArgumentException, and wrapping the adapter with
        // nullSafe() writes a JSON null instead.
        requireNotNull(value) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("existingStops")
        listOfSearchStopResponseAdapter.toJson(writer, value.existingStops)
        writer.name("suggestions")
        listOfSearchSuggestionResponseAdapter.toJson(writer, value.suggestions)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(SearchResponse)"
}
