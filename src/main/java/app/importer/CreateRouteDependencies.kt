/*
 * Bundles the route-creation interactor, event dispatcher and coroutine scope so they can be
 * handed over together.
 */
package app.importer

import analytics.EventDispatcher

import com.veltavik.domain.interactors.CreateWholeRoute

import kotlinx.coroutines.CoroutineScope

class CreateRouteDependencies(
  val createWholeRoute: CreateWholeRoute,
  val eventTracking: EventDispatcher,
  val scope: CoroutineScope)
