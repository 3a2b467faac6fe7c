package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

/** Body of a route share: the project the route belongs to. */
@JsonClass(generateAdapter = true)
data class ShareRouteRequest(val projectId: String)
