/*
 * Models a stop's address as either geocoded, with a required point and an optional country code,
 * or token-based, with no point and a search token. Each subclass writes its fields to a Parcel in
 * a fixed order and reads them back through a private Creator. The Creator is exposed as a static
 * CREATOR, as Android's Parcelable lookup expects.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.kit.entity.Point

/**
 * A stop's address: geocoded (with a point) or only a search token still to be resolved.
 */
sealed class Address : Parcelable {
  abstract val addressLineOne: String
  abstract val addressLineTwo: String
  abstract val placeId: PlaceId?
  abstract val address: String?
  abstract val point: Point?

  val line1: String get() = addressLineOne
  val line2: String get() = addressLineTwo

  /**
   * Function forms of the same two lines, alongside the properties above.
   */
  fun line1(): String = addressLineOne
  fun line2(): String = addressLineTwo

  /** Same lines at the same point: the place a stop goes to has not changed. */
  fun isSameAs(other: Address): Boolean =
    addressLineOne == other.addressLineOne && addressLineTwo == other.addressLineTwo && point == other.point

  /**
   * Neither subclass writes file descriptors, so no special contents are reported.
   */
  override fun describeContents(): Int = 0
}

/**
 * point is non-null here, unlike in the base type.
 */
data class GeocodedAddress(
  override val addressLineOne: String,
  override val addressLineTwo: String,
  override val placeId: PlaceId?,
  override val address: String?,
  val countryCode: String?,
  override val point: Point,
) : Address() {

  /**
   * The order of these writes must match the order of the reads in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(addressLineOne)
    out.writeString(addressLineTwo)
    // writeParcelable also records the value's class, so the reader can rebuild it with the given
    // class loader.
    out.writeParcelable(placeId, flags)
    out.writeString(address)
    out.writeString(countryCode)
    out.writeParcelable(point, flags)
  }

  private class GeocodedAddressCreator : Parcelable.Creator<GeocodedAddress> {
    /**
     * Each !! throws if the parcel holds null for either line or the point. placeId, address and
     * countryCode may come back null.
     */
    override fun createFromParcel(parcel: Parcel) = GeocodedAddress(
      addressLineOne = parcel.readString()!!,
      addressLineTwo = parcel.readString()!!,
      placeId = parcel.readParcelable(PlaceId::class.java.classLoader),
      address = parcel.readString(),
      countryCode = parcel.readString(),
      point = parcel.readParcelable(Point::class.java.classLoader)!!,
    )
    override fun newArray(size: Int): Array<GeocodedAddress?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<GeocodedAddress> = GeocodedAddressCreator()
  }
}

data class TokenAddress(
  override val addressLineOne: String,
  override val addressLineTwo: String,
  override val placeId: PlaceId?,
  override val address: String?,
  val searchToken: String?,
) : Address() {
  /**
   * point is always null here, so isSameAs can only match another address that also has no point.
   */
  override val point: Point? get() = null

  /**
   * The order of these writes must match the order of the reads in createFromParcel.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(addressLineOne)
    out.writeString(addressLineTwo)
    out.writeParcelable(placeId, flags)
    out.writeString(address)
    // No point is written, and TokenAddressCreator reads none. Up to address, the field order
    // matches GeocodedAddress.
    out.writeString(searchToken)
  }

  private class TokenAddressCreator : Parcelable.Creator<TokenAddress> {
    /**
     * The same null rules as GeocodedAddress's creator apply, except that searchToken may be null.
     */
    override fun createFromParcel(parcel: Parcel) = TokenAddress(
      addressLineOne = parcel.readString()!!,
      addressLineTwo = parcel.readString()!!,
      placeId = parcel.readParcelable(PlaceId::class.java.classLoader),
      address = parcel.readString(),
      searchToken = parcel.readString(),
    )
    override fun newArray(size: Int): Array<TokenAddress?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<TokenAddress> = TokenAddressCreator()
  }
}
