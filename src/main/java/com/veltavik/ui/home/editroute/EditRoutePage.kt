package com.veltavik.ui.home.editroute

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.RouteStepId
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

  /** Looking at the details of a step of the route: a stop or a break. */
  sealed class RouteStepDetails : EditRoutePage() {
    abstract val id: RouteStepId
  }

  /** Looking at details of a stop. */
  @Parcelize
  @Immutable
  data class StopDetails(override val id: StopId) : RouteStepDetails()

  /** Looking at details of a break. */
  @Parcelize
  @Immutable
  data class BreakDetails(override val id: BreakId) : RouteStepDetails()

  /** Looking at search results. */
  @Parcelize
  object Search : Editing()

  /** Ordering the route by stop groups drawn on the map (the tablet layout's map pane). */
  sealed class OrderStopGroups : EditRoutePage()

  /** Drawing the next group, or reoptimising the groups drawn so far. */
  @Parcelize
  object ReoptimizeOrderStopGroups : OrderStopGroups()

  /** The groups are drawn: confirm the route or keep editing. */
  @Parcelize
  object ConfirmOrderStopGroups : OrderStopGroups()

  /** How ordering by stop groups works, shown before the first group is drawn. */
  @Parcelize
  object OrderStopGroupsExplainer : EditRoutePage()

  /** Choosing a stop's exact location on the map. */
  @Parcelize
  object SelectExactLocation : EditRoutePage()
}
