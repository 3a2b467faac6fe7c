/*
 * Wraps the completed-route composable in a class: the constructor captures the route info, two
 * click callbacks and a modifier, and invoke passes them unchanged to CompletedRoute.
 */
package com.veltavik.ui.home.editroute.components.mainsheet.steplist

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import routesheet.RouteCompletedInfo

class CompletedRouteContent(
  val completedRouteInfo: RouteCompletedInfo,
  val onCopyStopsClick: () -> Unit,
  val onCreateNewRouteClick: () -> Unit,
  val modifier: Modifier
) {

  /**
   * The arguments are passed by position, so their order must match CompletedRoute's parameters.
   */
  @Composable
  operator fun invoke() = CompletedRoute(
    completedRouteInfo,
    onCopyStopsClick,
    onCreateNewRouteClick,
    modifier
  )
}
