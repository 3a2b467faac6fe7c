/*
 * Wraps one StopId so a stop can be passed as Parcelable arguments; writeToParcel and
 * createFromParcel handle that single field in matching order.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.core.entity.StopId

data class StopDetailSheetArgs(val stopId: StopId) : Parcelable {
  override fun describeContents() = 0
  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(stopId, flags)
  }

  companion object CREATOR : Parcelable.Creator<StopDetailSheetArgs> {
    /**
     * The !! makes a parcel with no stored StopId throw rather than yield args without a stop.
     */
    override fun createFromParcel(parcel: Parcel) = StopDetailSheetArgs(
      parcel.readParcelable(StopDetailSheetArgs::class.java.classLoader)!!
    )

    override fun newArray(size: Int) = arrayOfNulls<StopDetailSheetArgs>(size)
  }
}
