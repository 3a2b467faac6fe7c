/*
 * Holds one geocoded place read from JSON, and the annotation marks it for a dedicated Moshi
 * adapter; addressLineTwo is the only defaulted property.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class GeocodingResultResponse(
    val placeId: String,
    val addressLineOne: String,
    // Empty when the JSON leaves it out.
    val addressLineTwo: String = "",
    val placeTypes: List<String>,
    val latitude: Double,
    val longitude: Double,
    val address: String?,
    val countryCode: String?,
)
