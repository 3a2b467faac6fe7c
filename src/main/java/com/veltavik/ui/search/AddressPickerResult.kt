/*
 * Parcelable output of the address picker: a non-null address paired with the lookup session.
 */
package com.veltavik.ui.search

import android.os.Parcelable
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddressPickerResult(
  val session: PlaceLookupSession,
  val address: Address,
) : Parcelable
