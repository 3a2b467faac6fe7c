/*
 * Four badge states for a stop's route info, with no attached data.
 */
package com.veltavik.ui.home.navigate.components.detailsheet

enum class StopRouteInfoBadge {
  Delivered,

  Failed,

  AfterEndTime,

  RouteCompleted
}
