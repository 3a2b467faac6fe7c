/*
 * Replaces the source with a new state for the given route, holding its id, formatted title and
 * the offered route list.
 */
package com.veltavik.ui.copy

import copystops.CopyStopsRouteItem
import copystops.CopyStopsSourceState
import com.veltavik.core.entity.Route

internal class UpdateSource(
  private val builder: CopyStopsStateHolder,
  private val route: Route,
  private val routes: List<CopyStopsRouteItem>
): () -> Unit {
  override fun invoke() {
    // Truncated is true once the list holds 50 or more routes.
    builder.state = builder.state.let {
      it.copy(
        source = CopyStopsSourceState(
          routeId = route.id,
          selectedRouteTitle = builder.routeTitleFormatter.routeTitle(route),
          truncated = routes.size >= 50,
          routes = routes
        )
      )
    }
  }
}
