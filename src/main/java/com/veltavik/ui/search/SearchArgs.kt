/*
 * Parcelable arguments for the search screen, wrapping a single ScreenMode: either the
 * argument-free AddStops object or Picker, which holds a lookup session and a prefill address that
 * may be null.
 */
package com.veltavik.ui.search

import android.os.Parcelable
import com.veltavik.api.search.PlaceLookupSession
import com.veltavik.core.entity.Address
import kotlinx.parcelize.Parcelize

@Parcelize
data class SearchArgs(
  val mode: ScreenMode,
) : Parcelable {

  sealed class ScreenMode : Parcelable {

    @Parcelize
    object AddStops : ScreenMode()

    @Parcelize
    data class Picker(
      val session: PlaceLookupSession,
      val prefillAddress: Address?,
    ) : ScreenMode()
  }
}
