/*
 * Carries the stop to edit plus three display flags across a Parcel, writing the stop first and
 * then each flag as 1 or 0. CREATOR reads them back in the same order, so both sequences must
 * change together.
 */
package com.veltavik.ui.edit

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.core.entity.StopId

data class EditStopArgs(
  val stop: StopId,
  val hasUpdatedIndicator: Boolean,
  val showActions: Boolean,
  val isNewStop: Boolean
) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
    writeParcelable(stop, flags)
    writeInt(if (hasUpdatedIndicator) 1 else 0)
    writeInt(if (showActions) 1 else 0)
    writeInt(if (isNewStop) 1 else 0)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<EditStopArgs> {
      // Any nonzero int reads back as true; if the parcel holds no stop, the !! assertion throws.
      override fun createFromParcel(parcel: Parcel) = with(parcel) {
        EditStopArgs(
          stop = readParcelable(EditStopArgs::class.java.classLoader)!!,
          hasUpdatedIndicator = readInt() != 0,
          showActions = readInt() != 0,
          isNewStop = readInt() != 0,
        )
      }
      override fun newArray(size: Int) = arrayOfNulls<EditStopArgs>(size)
    }
  }
}
