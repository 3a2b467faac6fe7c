/*
 * A no-argument callback that calls undoCompletedRoute on the view model's routeCompletion.
 */
package com.veltavik.ui.home.navigate

/**
 * Reverts the route completion through the view model.
 */
private class NavigateFragmentUndoCompletedRoute(private val fragment: NavigateFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.navigateViewModel.routeCompletion.undoCompletedRoute()
  }
}
