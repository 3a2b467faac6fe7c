/*
 * Identifies which of two navigation sheets is meant, as values that can be written to an Android
 * Parcel. Each object writes a single int, and its creator reads that int back and returns the
 * same singleton, so comparing by identity still works after a value is restored.
 */
package com.veltavik.ui.home.navigate.components

import android.os.Parcel
import android.os.Parcelable

/**
 * The private constructor limits subclasses to the objects nested here.
 */
abstract class NavigationSheetId private constructor() : Parcelable {

    object Primary : NavigationSheetId() {
        @JvmField
        val CREATOR: Parcelable.Creator<Primary> = PrimaryCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class PrimaryCreator : Parcelable.Creator<Primary> {
            override fun newArray(size: Int): Array<Primary?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Primary {
                // Consumes the int written by writeToParcel so later reads stay aligned; its value
                // is not checked.
                parcel.readInt()
                return Primary
            }
        }
    }

    object Details : NavigationSheetId() {
        @JvmField
        val CREATOR: Parcelable.Creator<Details> = DetailsCreator()

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(1)
        }

        class DetailsCreator : Parcelable.Creator<Details> {
            override fun newArray(size: Int): Array<Details?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(parcel: Parcel): Details {
                parcel.readInt()
                return Details
            }
        }
    }
}
