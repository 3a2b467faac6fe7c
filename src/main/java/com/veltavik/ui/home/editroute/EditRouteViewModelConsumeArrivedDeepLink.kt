/*
 * Filters consumable deep-link events down to Arrived ones and hands each to the given suspend
 * action, consuming an event only when it matches. A null from tryConsume skips the action.
 * Because invoke suspends on the action, the action runs in the caller's coroutine.
 */
package com.veltavik.ui.home.editroute

import app.core.Consumable
import app.links.DeepLinkEvent

internal class EditRouteViewModelConsumeArrivedDeepLink(
  private val action: suspend (DeepLinkEvent.Arrived) -> Unit,
) {
  /**
   * Checks the type with peek before consuming, so other event types stay available to other
   * handlers.
   */
  suspend operator fun invoke(it: Consumable<DeepLinkEvent>) {
    // Only consume the event when it is of the expected type
    if (it.peek() is DeepLinkEvent.Arrived) it.tryConsume<DeepLinkEvent>()?.let { event ->
      action(
        event as DeepLinkEvent.Arrived,
      )
    }
  }
}
