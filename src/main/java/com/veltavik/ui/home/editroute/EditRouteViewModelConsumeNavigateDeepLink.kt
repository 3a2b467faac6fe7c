/*
 * Runs a suspend action for Navigate deep-link events only, taking each one out of the shared
 * Consumable before the action sees it.
 */
package com.veltavik.ui.home.editroute

import app.core.Consumable
import app.links.DeepLinkEvent

/**
 * If another consumer took the event first, tryConsume gives null and the action is skipped.
 */
internal class EditRouteViewModelConsumeNavigateDeepLink(
  private val action: suspend (DeepLinkEvent.Navigate) -> Unit,
) {
  /**
   * Peeks first, so only Navigate events are consumed and others are left for other handlers.
   */
  suspend operator fun invoke(it: Consumable<DeepLinkEvent>) {
    // Only consume the event when it is of the expected type
    if (it.peek() is DeepLinkEvent.Navigate) it.tryConsume<DeepLinkEvent>()?.let { event ->
      action(
        event as DeepLinkEvent.Navigate,
      )
    }
  }
}
