package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

/** The id of the copy that an import made among the signed-in user's routes. */
@JsonClass(generateAdapter = true)
data class ImportSharedRouteResponse(val routeId: String)
