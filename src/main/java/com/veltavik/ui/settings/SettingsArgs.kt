/*
 * Carries an optional settings destination through a Parcel, written by hand.
 */
package com.veltavik.ui.settings

import android.os.Parcel
import android.os.Parcelable

data class SettingsArgs(
  val destination: SettingsDestination? = null
) : Parcelable {

  override fun describeContents() = 0

  /**
   * Writes 1 and then the destination's name, or only 0 for null. createFromParcel reads in the
   * same order, so the two must change together.
   */
  override fun writeToParcel(out: Parcel, flags: Int) {
    destination?.let {
      out.writeInt(1)
      out.writeString(it.name)
    } ?: out.writeInt(0)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SettingsArgs> = ArgsCreator()
  }

  class ArgsCreator : Parcelable.Creator<SettingsArgs> {
    override fun createFromParcel(parcel: Parcel) =
      SettingsArgs(
        destination = if (parcel.readInt() == 0) null else SettingsDestination.valueOf(parcel.readString()!!)
      )
    override fun newArray(size: Int) = arrayOfNulls<SettingsArgs?>(size)
  }
}
