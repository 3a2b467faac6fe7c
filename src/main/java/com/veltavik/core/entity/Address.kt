package com.veltavik.core.entity

import com.veltavik.kit.entity.Point

/**
 * A stop's address: geocoded (with a point) or only a search token still to be resolved.
 */
sealed class Address {
  abstract val addressLineOne: String
  abstract val addressLineTwo: String
  abstract val placeId: PlaceId?
  abstract val address: String?
  abstract val point: Point?

  val line1: String get() = addressLineOne
  val line2: String get() = addressLineTwo

  fun line1(): String = addressLineOne
  fun line2(): String = addressLineTwo

  /** Same lines at the same point: the place a stop goes to has not changed. */
  fun isSameAs(other: Address): Boolean =
    addressLineOne == other.addressLineOne && addressLineTwo == other.addressLineTwo && point == other.point
}

data class GeocodedAddress(
  override val addressLineOne: String,
  override val addressLineTwo: String,
  override val placeId: PlaceId?,
  override val address: String?,
  val countryCode: String?,
  override val point: Point,
) : Address()

data class TokenAddress(
  override val addressLineOne: String,
  override val addressLineTwo: String,
  override val placeId: PlaceId?,
  override val address: String?,
  val searchToken: String?,
) : Address() {
  override val point: Point? get() = null
}
