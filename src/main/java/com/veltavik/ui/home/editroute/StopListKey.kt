/*
 * Parcelable list keys: one stop by its StopId, or the single Start and End entries.
 */
package com.veltavik.ui.home.editroute

import android.os.Parcelable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

sealed class StopListKey : Parcelable {

  @Parcelize
  data class Id(val id: StopId) : StopListKey()

  @Parcelize
  object Start : StopListKey()

  @Parcelize
  object End : StopListKey()
}
