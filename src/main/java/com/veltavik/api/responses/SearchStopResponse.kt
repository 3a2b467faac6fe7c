/*
 * Carries the id of one existing stop that a search matched.
 */
package com.veltavik.api.responses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchStopResponse(val id: String)
