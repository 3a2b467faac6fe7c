/*
 * Identifies a stop by its own id plus its route's id, and lets Android parcel both.
 */
package com.veltavik.core.entity

import android.os.Parcel
import android.os.Parcelable

data class StopId(override val id: String, override val routeId: RouteId) : RouteStepId, Parcelable {

    companion object {
        @JvmField
        val EMPTY = StopId("", RouteId.EMPTY)

        @SuppressWarnings("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<StopId> = StopIdCreator()
    }

    override fun describeContents(): Int = 0

    /**
     * Writes the id before the route id, and createFromParcel reads them back in that same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.id)
        this.routeId.writeToParcel(out, flags)
    }

    class StopIdCreator : Parcelable.Creator<StopId> {
        /**
         * Throws if the stored id string reads back as null, because the id is non-null.
         */
        override fun createFromParcel(parcel: Parcel): StopId =
            StopId(parcel.readString()!!, RouteId.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<StopId?> {
            return arrayOfNulls(size)
        }
    }
}
