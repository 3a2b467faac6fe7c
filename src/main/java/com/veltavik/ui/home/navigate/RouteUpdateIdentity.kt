/*
 * Returns the route snapshot unchanged; the Unit argument carries nothing.
 */
package com.veltavik.ui.home.navigate

import app.route.RouteSnapshot as RouteUpdate

private val RouteUpdateIdentity: suspend (RouteUpdate, Unit) -> RouteUpdate =
  { update, _ -> update }
