/*
 * Holds each route snapshot whose route is ready for 500 ms, dropping it if a newer one arrives,
 * while not-ready snapshots pass through at once.
 */
package com.veltavik.ui.home

import app.route.RouteSnapshot
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce

fun debounceRouteState(flow: Flow<RouteSnapshot>): Flow<RouteSnapshot> {
  return flow.debounce { snapshot ->
      if (snapshot.route.state.ready) {
        500L
      } else {
        0L
      }
    }
}
