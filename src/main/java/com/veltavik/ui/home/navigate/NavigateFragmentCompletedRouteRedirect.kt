/*
 * Callback for the completed-route redirect. It tracks the event, marks the redirect as shown in
 * the view model's predicate, then resumes navigation to a pending stop if there is one.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.analytics.tracking.DriverEvents

private class NavigateFragmentCompletedRouteRedirect(private val fragment: NavigateFragment) : Function0<Unit> {
  override fun invoke() {
    val viewModel = fragment.navigateViewModel
    viewModel.eventTracking.event(DriverEvents.CompletedRouteRedirect)

    // Marks the redirect as shown before any pending navigation resumes.
    viewModel.predicate.completedRouteRedirectShown1 = true

    val pendingNav = viewModel.pendingNavigationStopId
    // Without a pending stop, only the tracking and flag update happen.
    if (pendingNav != null) {
      // The pending stop is passed on as read; it is not cleared here.
      viewModel.navigateToStop(pendingNav)
    }
  }
}
