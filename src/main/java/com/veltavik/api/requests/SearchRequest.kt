/*
 * Search request body whose project and query are required, while locations, searchMode (ALL by
 * default) and internalNavigationTaskId have constructor defaults.
 */
package com.veltavik.api.requests

import com.veltavik.api.search.SearchMode
import com.veltavik.core.entity.FleetTaskId
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
class SearchRequest(
    val project: String,
    val query: String,
    val locations: LocationsRequest? = null,
    val searchMode: SearchMode = SearchMode.ALL,
    val internalNavigationTaskId: FleetTaskId? = null
)
