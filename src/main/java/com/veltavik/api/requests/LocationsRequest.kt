/*
 * Moshi-serialized description of a route's start, end, current position and stops. Each is a
 * Location that may carry coordinates, a place id, address lines, notes, delivery notes and
 * recipient contact details.
 */
package com.veltavik.api.requests

import com.squareup.moshi.JsonClass

/**
 * Every property has a default, so LocationsRequest() yields an empty request, as the point
 * constructor of GeocodeRequest uses.
 */
@JsonClass(generateAdapter = true)
class LocationsRequest(
  val start: Location? = null,
  val end: Location? = null,
  val current: Location? = null,
  val stops: List<Location> = listOf(),
) {

  @JsonClass(generateAdapter = true)
  data class Location(
    val id: String? = null,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val placeId: String? = null,
    val placeTypes: List<String> = listOf(),
    val addressLineOne: String? = null,
    val addressLineTwo: String? = null,
    val notes: String? = null,
    val deliveryInfo: DeliveryInfo? = null,
    val recipient: Recipient? = null,
  ) {
    @JsonClass(generateAdapter = true)
    data class DeliveryInfo(
      val driverProvidedInternalNotes: String?,
      val driverProvidedRecipientNotes: String?,
    )

    @JsonClass(generateAdapter = true)
    data class Recipient(
      val name: String?,
      val email: String?,
      val phone: String?,
    )
  }
}
