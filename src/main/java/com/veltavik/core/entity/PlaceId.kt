/*
 * A place id with its types, parcelled by hand as the id followed by the list of type names.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

data class PlaceId(val id: String, val placeTypes: List<PlaceTypes> = emptyList()) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    // Types are written as their string values and rebuilt with the PlaceTypes constructor,
    // keeping their order. An empty list comes back empty.
    out.writeStringList(placeTypes.map { it.value })
  }

  private class PlaceIdCreator : Parcelable.Creator<PlaceId> {
    override fun createFromParcel(parcel: Parcel) =
      PlaceId(parcel.readString()!!, parcel.createStringArrayList()!!.map(::PlaceTypes))
    override fun newArray(size: Int): Array<PlaceId?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlaceId> = PlaceIdCreator()
  }
}
