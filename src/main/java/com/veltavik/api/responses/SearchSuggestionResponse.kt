package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

/**
 * Only addressLineTwo falls back, to "", when the key is absent.
 */
@JsonClass(generateAdapter = true)
class SearchSuggestionResponse(
    val searchToken: String,
    val placeId: String,
    val addressLineOne: String,
    // Empty when the JSON leaves it out.
    val addressLineTwo: String = "",
    val placeTypes: List<String>,
    val address: String?,
)
