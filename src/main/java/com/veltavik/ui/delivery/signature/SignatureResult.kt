/*
 * Parcelable result that carries only an optional name. The write and read sides each handle that
 * single string, so a null name round-trips as null and any new field must be added to both.
 */
package com.veltavik.ui.delivery.signature

import android.os.Parcel
import android.os.Parcelable

data class SignatureResult(val name: String?): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<SignatureResult> {
        override fun createFromParcel(parcel: Parcel): SignatureResult {
            return SignatureResult(parcel.readString())
        }

        override fun newArray(size: Int): Array<SignatureResult?> {
            return arrayOfNulls(size)
        }
    }
}
