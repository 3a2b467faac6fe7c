/*
 * Dispatches planning-screen view events: StartNavigation calls navigateTo with its stop id, and a
 * wrapper is unwrapped so the inner event goes to send.
 */
package com.veltavik.ui.home.editroute

import app.editroute.EditRouteViewEvent

internal class EditRouteViewModelOnViewEvent(
  private val viewModel: EditRouteViewModel
) {
  /**
   * Only StartNavigation and wrapped view events are handled; others are ignored.
   */
  suspend operator fun invoke(event: EditRouteViewEvent) {
    when (event) {
      is EditRouteViewEvent.StartNavigation -> viewModel.navigateTo(event.stopId)
      is EditRouteViewEvent.ViewEventWrapper -> viewModel.send(event.event)
      else -> {}
    }
  }
}
