/*
 * Holds the three analytics strings of a push message and makes them Parcelable, so they can be
 * written to and read back from a Parcel, for example inside a Bundle.
 */
package com.veltavik.push

import android.os.Parcel
import android.os.Parcelable

data class PushMessageAnalytics(
    val type: String?,
    val campaignId: String?,
    val notificationId: String?
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(type)
        out.writeString(campaignId)
        out.writeString(notificationId)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PushMessageAnalytics> = object : Parcelable.Creator<PushMessageAnalytics> {
            // Reads must follow the same order as writeToParcel (type, campaignId,
            // notificationId), and null strings come back as null.
            override fun createFromParcel(parcel: Parcel) = PushMessageAnalytics(
                parcel.readString(), parcel.readString(), parcel.readString()
            )

            override fun newArray(size: Int): Array<PushMessageAnalytics?> = arrayOfNulls(size)
        }
    }
}
