/*
 * Route reoptimization record that can travel through Android Parcels. writeToParcel and the
 * creator must handle the four fields in the same order: id, point, addedAt, positionInRoute.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable
import com.veltavik.kit.entity.Point
import org.threeten.bp.Instant

data class Reoptimization(
  /**
   * A unique string to identify the reoptimization.
   */
  val id: String,
  val point: Point,
  val addedAt: Instant,
  val positionInRoute: Int
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(out: Parcel, flags: Int) {
    out.writeString(id)
    out.writeParcelable(point, flags)
    // The Instant is written as a Serializable, so the creator casts it back.
    out.writeSerializable(addedAt)
    out.writeInt(positionInRoute)
  }

  private class ReoptimizationCreator : Parcelable.Creator<Reoptimization> {
    /**
     * The !! asserts rely on writeToParcel having written a non-null id and point.
     */
    override fun createFromParcel(parcel: Parcel) = Reoptimization(
      id = parcel.readString()!!,
      point = parcel.readParcelable(Reoptimization::class.java.classLoader)!!,
      addedAt = parcel.readSerializable() as Instant,
      positionInRoute = parcel.readInt()
    )
    override fun newArray(size: Int): Array<Reoptimization?> = arrayOfNulls(size)
  }

  companion object {
    /**
     * JvmField exposes CREATOR as a static field, which Android looks up by name when unparceling.
     */
    @JvmField
    val CREATOR: Parcelable.Creator<Reoptimization> = ReoptimizationCreator()
  }
}
