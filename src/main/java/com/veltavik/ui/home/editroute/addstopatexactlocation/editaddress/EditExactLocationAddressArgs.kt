package com.veltavik.ui.home.editroute.addstopatexactlocation.editaddress

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** The address being edited, and whether it belongs to a stop that is still being added. */
@Parcelize
data class EditExactLocationAddressArgs(
    val address: ExactLocationAddress,
    val isNew: Boolean,
) : Parcelable

/** The two lines of an exact location's address. */
@Parcelize
data class ExactLocationAddress(
    val addressLine1: String,
    val addressLine2: String,
) : Parcelable
