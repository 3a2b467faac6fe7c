/*
 * Request body pairing a project and an optimization type with a set of locations; only userId may
 * be null.
 */
package com.veltavik.api.requests

import com.veltavik.core.entity.OptimizeType
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class OptimizeRequest(
    val userId: String?,
    val project: String,
    val optimizationType: OptimizeType,
    val locations: LocationsRequest
)
