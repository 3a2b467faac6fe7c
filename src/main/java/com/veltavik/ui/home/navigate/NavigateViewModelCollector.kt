/*
 * Collects the navigation event queue and passes each event to a consumer. The consumer acts only
 * on unconsumed Optimize events, and it does so by calling the view model's onOptimizeClick.
 */
package com.veltavik.ui.home.navigate

import com.veltavik.kit.EventQueue
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.onEach
import navigation.terms.NavigationEvent

class NavigateViewModelCollector(
  private val queue: EventQueue<NavigationEvent>,
  model: NavigateViewModel
) {

  private val consumer = NavigateEventConsumer(
    OptimizeOnEvent(model)
  )

  suspend fun collect() {
    queue.flow().onEach(consumer::consume).collect()
  }
}
