/*
 * Handles an Arrived deep link by running the view model's primary action; the event's contents
 * are never read.
 */
package com.veltavik.ui.home.editroute

import app.links.DeepLinkEvent

internal class EditRouteViewModelOnArrivedDeepLink(
  private val viewModel: EditRouteViewModel
) {
  /**
   * An Arrived deep link triggers the same path as the primary action.
   */
  suspend operator fun invoke(event: DeepLinkEvent.Arrived) {
    viewModel.onPrimaryAction()
  }
}
