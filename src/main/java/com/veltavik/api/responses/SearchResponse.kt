/*
 * Holds the stops and place suggestions that a search returns, and both lists are required.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchResponse(
    val existingStops: List<SearchStopResponse>,
    val suggestions: List<SearchSuggestionResponse>
)
