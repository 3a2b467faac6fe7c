package com.veltavik.ui.home.navigate

import navigation.terms.NavigationEvent
import x3.ConsumableEntry

/**
 * Passes an entry's event to [handler] when it is a [NavigationEvent.Optimize] that has not
 * been consumed yet.
 */
internal class NavigateEventConsumer(private val handler: OptimizeOnEvent) {
  suspend fun consume(entry: ConsumableEntry<NavigationEvent>) {
    // Peeking first leaves events of other types in the entry for other consumers.
    if (entry.peek() is NavigationEvent.Optimize) {
      val event = entry.consume()
      // A null result means the entry was already consumed, so the handler is skipped.
      if (event != null) {
        handler(event as NavigationEvent.Optimize)
      }
    }
  }
}
