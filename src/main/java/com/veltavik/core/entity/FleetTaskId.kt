/*
 * Wraps a task id string and parcels it by hand as a single string.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * Id of the navigation task a stop's internal navigation runs under.
 */
data class FleetTaskId(val value: String) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(value)
  }

  private class FleetTaskIdCreator : Parcelable.Creator<FleetTaskId> {
    /**
     * The !! throws if the parcel holds null where the id should be.
     */
    override fun createFromParcel(parcel: Parcel) = FleetTaskId(parcel.readString()!!)
    override fun newArray(size: Int): Array<FleetTaskId?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * A static CREATOR for Android's Parcelable lookup.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<FleetTaskId> = FleetTaskIdCreator()
  }
}
