/*
 * A suspend callback that tracks the click, then hands the map state's destination and stops to
 * the app launcher helper.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.analytics.tracking.DriverEvents
import kotlinx.coroutines.CoroutineScope

private class NavigateFragmentLaunchMaps(
  private val fragment: NavigateFragment,
) : suspend (CoroutineScope) -> Unit {
  /**
   * Tracks the click before reading state. Throws if the map has no destination, since it is
   * force-unwrapped.
   */
  override suspend fun invoke(scope: CoroutineScope) {
    // A fresh helper is fetched from the provider on every invocation rather than kept in a field.
    val appLauncherHelper = fragment.appLauncherProvider.get()
    fragment.eventTracking.event(DriverEvents.LaunchMapsClicked)
    val destination = fragment.navigateViewModel.mapState.value.destination!!
    val stops = fragment.navigateViewModel.mapState.value.stops
    appLauncherHelper.launchMaps(destination, stops)
  }
}
