package com.veltavik.ui.home.editroute

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.veltavik.core.entity.StopId
import kotlinx.parcelize.Parcelize

/**
 * A destination (full-screen page) in the edit route.
 */
sealed class EditRoutePage : Parcelable {

  /**
   * Loading, SetupLocations and the Editing pages are Primary; StopDetails extends EditRoutePage
   * directly, so it is not Primary.
   */
  sealed class Primary : EditRoutePage()

  /** Route has not been loaded yet. */
  @Parcelize
  object Loading : Primary()

  /** The user must set up their locations. */
  @Parcelize
  object SetupLocations : Primary()

  /** Editing the route. */
  sealed class Editing : Primary()

  /** Viewing the list of stops. */
  @Parcelize
  object Stops : Editing()

  /** Looking at details of a stop. */
  @Parcelize
  @Immutable
  data class StopDetails(val id: StopId) : EditRoutePage()

  /** Looking at search results. */
  @Parcelize
  object Search : Editing()
}
