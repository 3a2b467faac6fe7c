/*
 * Fits call sites that expect a suspend function taking a route and Unit and returning a route.
 */
package com.veltavik.ui.home.editroute

import app.route.RouteSnapshot

/**
 * Ignores the Unit argument and returns the given route unchanged.
 */
internal object EditRouteViewModelRouteIgnoringUnit {
  suspend operator fun invoke(route: RouteSnapshot, unit: Unit) = route
}
