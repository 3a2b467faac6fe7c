/*
 * Holds an optional navigation task id and sends it through a Parcel wrapped in FleetTaskId.
 * writeToParcel and CREATOR must stay in step, each handling exactly one parcelable.
 */
package com.veltavik.api.search

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.core.entity.FleetTaskId

data class PlaceLookupSession(
  @JvmField val internalNavigationTaskId: String?
) : Parcelable {

  // The id is printed the way FleetTaskId prints itself
  override fun toString(): String =
    "PlaceLookupSession(internalNavigationTaskId=${internalNavigationTaskId?.let(::FleetTaskId)})"

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(
      internalNavigationTaskId?.let(::FleetTaskId),
      flags
    )
  }
  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<PlaceLookupSession> = object : Parcelable.Creator<PlaceLookupSession> {
      override fun createFromParcel(parcel: Parcel): PlaceLookupSession {
        // A null id is written as a null parcelable, reads back as null and gives a session with a
        // null id.
        val id = parcel.readParcelable<FleetTaskId>(PlaceLookupSession::class.java.classLoader)
        return PlaceLookupSession(id?.value)
      }

      override fun newArray(size: Int) = arrayOfNulls<PlaceLookupSession>(size)
    }
  }

  override fun describeContents() = 0
}
