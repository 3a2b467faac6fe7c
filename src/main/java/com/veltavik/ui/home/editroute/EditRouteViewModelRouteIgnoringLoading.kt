/*
 * Fits call sites that expect a suspend function taking a route and a Boolean and returning a
 * route.
 */
package com.veltavik.ui.home.editroute

import app.route.RouteSnapshot

/**
 * The loading flag is ignored; the route is returned unchanged.
 */
internal object EditRouteViewModelRouteIgnoringLoading {
  suspend operator fun invoke(route: RouteSnapshot, loading: Boolean) = route
}
