/*
 * Three search modes, each read and written by Moshi under the JSON name given in its @Json
 * annotation.
 */
package com.veltavik.api

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = false)
enum class SearchMode {
    @Json(name = "all") ALL,
    @Json(name = "suggested_only") SUGGESTED_ONLY,
    @Json(name = "existing_only") EXISTING_ONLY,
}
