/*
 * Parcelable arguments for a delivery outcome: the stop, whether it succeeded, and how it was
 * tracked. The fields are written and read back in the fixed order stop, success, via.
 */
package com.veltavik.ui.delivery

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.StopId

data class DeliveryArgs(
  val stop: StopId,
  val success: Boolean,
  val via: TrackedViaType,
) : Parcelable {

  /**
   * The read order must match writeToParcel. A missing stop or via throws, and an unknown via name
   * makes valueOf throw.
   */
  constructor(parcel: Parcel) : this(
    stop = parcel.readParcelable(DeliveryArgs::class.java.classLoader)!!,
    success = parcel.readInt() != 0,
    via = TrackedViaType.valueOf(checkNotNull(parcel.readString())),
  )

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeParcelable(stop, flags)
    // The boolean is stored as an int, with 1 for true and 0 for false.
    out.writeInt(if (success) 1 else 0)
    out.writeString(via.name)
  }

  override fun describeContents(): Int = 0

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<DeliveryArgs> {
      override fun createFromParcel(parcel: Parcel): DeliveryArgs = DeliveryArgs(parcel)
      override fun newArray(size: Int): Array<DeliveryArgs?> = arrayOfNulls(size)
    }
  }
}
