/*
 * Packs three search flags into a Parcel as ints, 1 for true and 0 for false, and rebuilds them
 * through CREATOR.
 */
package com.veltavik.ui.search

import android.os.Parcel
import android.os.Parcelable

data class SearchStateArgs(
    val openKeyboard: Boolean = false,
    val openSpeech: Boolean = false,
    val returnResult: Boolean = false,
) : Parcelable {

    override fun describeContents() = 0
    /**
     * Write order must match the read order in createFromParcel, or the flags arrive swapped.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (openKeyboard) 1 else 0)
        out.writeInt(if (openSpeech) 1 else 0)
        out.writeInt(if (returnResult) 1 else 0)
    }

    @Suppress("unused")
    companion object {
        @JvmField val CREATOR = object : Parcelable.Creator<SearchStateArgs> {
            // Any nonzero int reads back as true.
            override fun createFromParcel(parcel: Parcel) = SearchStateArgs(
                openKeyboard = parcel.readInt() != 0,
                openSpeech = parcel.readInt() != 0,
                returnResult = parcel.readInt() != 0,
            )

            override fun newArray(size: Int): Array<SearchStateArgs?> {
                return arrayOfNulls(size)
            }
        }
    }
}
