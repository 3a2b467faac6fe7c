/*
 * Turns an Optimize navigation event into the view model's optimize click and does not read the
 * event.
 */
package com.veltavik.ui.home.navigate

import navigation.terms.NavigationEvent

internal class OptimizeOnEvent(
  private val model: NavigateViewModel,
) {
  suspend operator fun invoke(event: NavigationEvent.Optimize) {
    model.onOptimizeClick()
  }
}
