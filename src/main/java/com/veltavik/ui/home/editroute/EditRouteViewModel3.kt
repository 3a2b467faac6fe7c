package com.veltavik.ui.home.editroute

import app.route.RouteSnapshot

/**
 * The loading flag is ignored; the route is returned unchanged.
 */
internal object EditRouteViewModel3 {
  suspend operator fun invoke(route: RouteSnapshot, loading: Boolean) = route
}
