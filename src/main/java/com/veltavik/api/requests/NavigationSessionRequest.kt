/*
 * Data holder whose single required project string is serialized to JSON through Moshi.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NavigationSessionRequest(val project: String)
