package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

/** The project a user works in for an app. */
@JsonClass(generateAdapter = true)
data class UserProjectResponse(val projectId: String)
