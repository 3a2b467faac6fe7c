/*
 * Geocoding request body whose JSON adapter Moshi generates; every field but project is optional
 * and defaults to null.
 */
package com.veltavik.api.requests

import com.veltavik.kit.extensions.formatCoordinate

import com.squareup.moshi.JsonClass

import com.veltavik.core.entity.FleetTaskId
import com.veltavik.kit.entity.Point

@JsonClass(generateAdapter = true)
data class GeocodeRequest(
  val project: String,
  val query: String? = null,
  val searchToken: String? = null,
  val placeId: String? = null,
  val locations: LocationsRequest? = null,
  val internalNavigationTaskId: FleetTaskId? = null,
) {
  /**
   * Builds a query of the form "latitude, longitude", each part run through formatCoordinate, and
   * attaches an empty LocationsRequest.
   */
  constructor(
    project: String,
    internalNavigationTaskId: FleetTaskId?,
    point: Point
  ): this(
    project = project,
    query = "${point.latitude.formatCoordinate()}, ${point.longitude.formatCoordinate()}",
    locations = LocationsRequest(),
    internalNavigationTaskId = internalNavigationTaskId
  )
}
