/*
 * Click handler for copying stops on an empty route; it reports the CopyStopsFromPastRoute feature
 * with its status to onFeatureClick.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.FeatureStatus
import routesheet.RouteStepListState

class EmptyRouteCopyStopsAction(
  val onFeatureClick: (feature: AppFeature, featureStatus: FeatureStatus) -> Unit,
  val state: RouteStepListState
): () -> Unit {
  /**
   * copyStopsStatus is read from state when the handler is invoked.
   */
  override operator fun invoke() = onFeatureClick(
    AppFeature.CopyStopsFromPastRoute,
    state.copyStopsStatus
  )
}
