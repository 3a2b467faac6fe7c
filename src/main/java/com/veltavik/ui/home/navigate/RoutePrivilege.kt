/*
 * Models route rights as a closed hierarchy: Full, or Limited, whose only case is Driver.
 */
package com.veltavik.ui.home.navigate

/** What the driver may do with a route: all of it, or what a dispatcher's route leaves a driver. */
sealed class RoutePrivilege {
  object Full : RoutePrivilege()

  sealed class Limited : RoutePrivilege() {
    object Driver : Limited()
  }
}
