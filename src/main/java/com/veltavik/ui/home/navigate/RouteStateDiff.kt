package com.veltavik.ui.home.navigate

import app.model.Route

/** What changed in a route's state between two snapshots of it. */
data class RouteStateDiff(
  val optimizationChanged: Boolean,
  val startedChanged: Boolean,
) {
  companion object {
    /** Against no earlier route (the first snapshot), everything counts as changed. */
    fun compare(before: Route?, after: Route): RouteStateDiff = RouteStateDiff(
      optimizationChanged = before == null || before.state.optimization != after.state.optimization ||
        before.state.optimizedAt != after.state.optimizedAt,
      startedChanged = before == null || before.state.isStarted != after.state.isStarted,
    )
  }
}
