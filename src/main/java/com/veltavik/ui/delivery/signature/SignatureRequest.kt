/*
 * Parcelable request made of an optional name and a Uri. writeToParcel writes the name and then
 * the uri, and createFromParcel reads them back in that same order, so the two must change
 * together.
 */
package com.veltavik.ui.delivery.signature

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable

data class SignatureRequest(val name: String?, val uri: Uri): Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeParcelable(uri, flags)
    }

    companion object CREATOR : Parcelable.Creator<SignatureRequest> {
        override fun createFromParcel(parcel: Parcel): SignatureRequest {
            return SignatureRequest(
                    parcel.readString(),
                    parcel.readParcelable(SignatureRequest::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<SignatureRequest?> {
            return arrayOfNulls(size)
        }
    }
}
