/*
 * Travels between Android components as a Parcel of two doubles, written and read back in the same
 * order.
 */
package com.veltavik.kit.entity

import android.os.Parcel
import android.os.Parcelable

/**
 * A geographic position in degrees.
 */
data class Point(val latitude: Double, val longitude: Double) : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeDouble(latitude)
    out.writeDouble(longitude)
  }

  private class PointCreator : Parcelable.Creator<Point> {
    /**
     * Reads latitude and then longitude, the order writeToParcel wrote them in. Changing the order
     * on one side only would swap the coordinates.
     */
    override fun createFromParcel(parcel: Parcel) = Point(parcel.readDouble(), parcel.readDouble())
    override fun newArray(size: Int): Array<Point?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<Point> = PointCreator()
  }
}
