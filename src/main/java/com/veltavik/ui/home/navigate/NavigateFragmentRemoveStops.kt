/*
 * Serves as a Boolean-taking callback for the remove-stops action, bound to one fragment's view
 * model.
 */
package com.veltavik.ui.home.navigate

/**
 * Removes stops; onlyOptimised is passed straight through to the view model.
 */
private class NavigateFragmentRemoveStops(private val fragment: NavigateFragment) : Function1<Boolean, Unit> {
  override fun invoke(onlyOptimised: Boolean) {
    fragment.navigateViewModel.onRemoveStopsClick(onlyOptimised)
  }
}
