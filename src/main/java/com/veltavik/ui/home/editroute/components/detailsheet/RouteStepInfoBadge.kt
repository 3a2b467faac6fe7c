/*
 * Each value selects one badge variant; the enum holds no text or colour of its own.
 */
package com.veltavik.ui.home.editroute.components.detailsheet

/** Badge on a route step's detail header: the outcome of a stop or break, or the route's state. */
enum class RouteStepInfoBadge {
  DELIVERED,
  PICKED_UP,
  FAILED,
  WARNING,
  ROUTE_COMPLETED,
  BREAK_DONE,
  BREAK_SKIPPED,
  NOT_OPTIMIZED,
}
