/*
 * Route plus its loading flag and stops, which may not be loaded yet.
 */
package app.route

import app.model.Route
import com.veltavik.core.entity.Stops

data class RouteSnapshot(
  val route: Route,
  val stops: Stops?,
  val loading: Boolean,
) {
  fun stopsOrDefault(): Stops {
    // Falls back to an empty stop list tagged with this route's id.
    return stops ?: Stops(route.id, emptyList())
  }
}
