/*
 * Serves as a no-argument callback that hands the view model a false overlay permission result.
 */
package com.veltavik.ui.home.navigate

/**
 * Reports the overlay permission as not granted.
 */
private class NavigateFragmentOverlayPermissionDenied(private val fragment: NavigateFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.navigateViewModel.onOverlayPermissionResult(false)
  }
}
