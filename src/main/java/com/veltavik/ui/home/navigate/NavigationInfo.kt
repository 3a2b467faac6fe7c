package com.veltavik.ui.home.navigate

import androidx.annotation.DrawableRes

/**
 * The route summary that UiFormatters.buildNavigationInfo words for the driving screen: the start
 * and end rows, the times line and the planning/first-route flags. The no-argument form is the
 * info of a route without stops.
 */
data class NavigationInfo(
  val hasTimeWindow: Boolean = false,
  val showStartStop: Boolean = false,
  val showEndStop: Boolean = false,
  @DrawableRes val stopIcon: Int = 0,
  val startAddressText: String = "",
  val endAddressText: String = "",
  val timesText: String = "",
  val showPlanningRoute: Boolean = false,
  val hasGpsPermission: Boolean = true,
  val isFirstRoute: Boolean = false,
  val isConnectedToNetwork: Boolean = true,
)
