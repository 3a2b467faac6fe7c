/*
 * Returns the route snapshot unchanged and ignores the Boolean argument.
 */
package com.veltavik.ui.home.navigate

import app.route.RouteSnapshot as RouteUpdate

private val RouteUpdateFlagged: suspend (RouteUpdate, Boolean) -> RouteUpdate =
  { update, _: Boolean -> update }
