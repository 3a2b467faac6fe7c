/*
 * Parcelable input for the address picker: a lookup session plus an address that may be null.
 */
package com.veltavik.ui.search

import android.os.Parcelable
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressPickerArgs(
  val session: PlaceLookupSession,
  val currentAddress: Address?,
) : Parcelable
