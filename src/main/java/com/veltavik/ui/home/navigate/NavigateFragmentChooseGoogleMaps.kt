/*
 * A zero-argument callback that forwards straight to the fragment's view model, with no tracking
 * of its own.
 */
package com.veltavik.ui.home.navigate

/**
 * Records the choice of Google Maps as the navigation app.
 */
private class NavigateFragmentChooseGoogleMaps(private val fragment: NavigateFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.navigateViewModel.chosenGoogleMapsForNavigation()
  }
}
