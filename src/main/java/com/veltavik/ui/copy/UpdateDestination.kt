/*
 * Stores a chosen destination route with the offered route list, setting hasDestination even when
 * no route is chosen.
 */
package com.veltavik.ui.copy

import com.eltavo.route_optimiser.R
import copystops.CopyStopsRouteItem
import com.veltavik.core.entity.Route
import app.text.string

internal class UpdateDestination(
  private val builder: CopyStopsStateHolder,
  private val route: Route?,
  private val routes: List<CopyStopsRouteItem>
): () -> Unit {
  override fun invoke() {
    // A null route gives a null id and the no-route title; truncated turns true at 50 or more
    // routes, so 50 gives true and 49 false.
    builder.state = builder.state.let {
      it.copy(
        routeOptions = it.routeOptions.copy(
          hasDestination = true,
          routeId = route?.id,
          title = route?.let { route ->
            builder.routeTitleFormatter.routeTitle(route)
          } ?: R.string.copy_stops_option_to_no_route_selected.string,
          truncated = routes.size >= 50,
          routes = routes
        )
      )
    }
  }
}
