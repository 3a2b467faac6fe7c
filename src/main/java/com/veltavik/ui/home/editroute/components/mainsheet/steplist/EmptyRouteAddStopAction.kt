/*
 * Click handler for adding a stop to an empty route; it reports the AddStop feature with its
 * status to onFeatureClick.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import routesheet.RouteStepListState

class EmptyRouteAddStopAction(
  val onFeatureClick: (feature: AppFeature, featureStatus: FeatureStatus) -> Unit,
  val state: RouteStepListState
): () -> Unit {
  /**
   * The status is read from state each time the handler is invoked, not when it is constructed.
   */
  override operator fun invoke() = onFeatureClick(AppFeature.AddStop, state.addStopStatus)
}
