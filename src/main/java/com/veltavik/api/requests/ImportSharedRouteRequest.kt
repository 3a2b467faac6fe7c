package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

/** Body of a shared route's import: the project the copy goes into. */
@JsonClass(generateAdapter = true)
data class ImportSharedRouteRequest(val projectId: String)
