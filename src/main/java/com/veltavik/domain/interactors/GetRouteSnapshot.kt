/*
 * Builds a snapshot of a route by loading the route, its stops and its breaks, then merging stops
 * and breaks into one list of steps sorted by the steps sorter. The sort order depends on whether
 * the route's optimization is being undone. The route-data builder keeps the last built steps in a
 * field, so later calls can reuse them for the same route.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.RouteSteps
import com.veltavik.core.providers.LatestNavigationStopManager
import com.veltavik.kit.repository.Freshness
import com.github.michaelbull.result.coroutines.binding.binding
import app.result.ApiError
import h6.RouteData
import i8.StopOrBreak
import k6.StepsSorter
import app.model.Route
import s5.BreakRepository
import app.repository.RouteRepository
import app.repository.StopRepository
import app.dispatch.DispatcherProvider

/**
 * Get a snapshot of the routes steps and breaks.
 *
 * @see StopRepository
 * @see RouteRepository
 * @see BreakRepository
 */
class GetRouteSnapshot(
  private val stopRepository: StopRepository,
  private val breakRepository: BreakRepository,
  private val stepsSorter: StepsSorter,
  private val dispatcherProvider: DispatcherProvider,
  private val undoOptimization: UndoOptimization,
  private val latestNavigationStopManager: LatestNavigationStopManager,
  private val routeRepository: RouteRepository
) {
  // Last built steps, reused while the stops of the same route are not available.
  private var cachedRouteSteps: RouteSteps? = null

  /**
   * Inside the binding block, a failed bind ends the block early and returns that ApiError as the
   * result.
   */
  suspend fun get(routeId: RouteId, freshness: Freshness) = binding<RouteData, ApiError> {
    val route = routeRepository.getRoute(routeId, freshness).bind()
    val orderedStops = stopRepository.getStops(routeId, freshness)
    val breaks = breakRepository.getBreaks(routeId, freshness)
    // Breaks come before stops in the combined list, so any reordering is left to sortSteps.
    val steps = sortSteps(route, breaks + orderedStops)

    RouteData.loaded(
      route = route,
      steps = RouteSteps(
        routeId = route.id,
        sorted = steps
      )
    )
  }

  // Combines the latest route, stops, breaks and navigated stop into route data.
  private fun toRouteData(
    route: Route,
    stops: Iterable<StopOrBreak>?,
    breaks: Iterable<StopOrBreak>?,
    navigatedStop: LatestNavigationStopManager.NavigatedStop?
  ): RouteData {
    // A fresh build is cached; otherwise cached steps are reused only if they belong to this
    // route, else the data is marked loading with null steps.
    val steps = cachedRouteSteps ?: RouteSteps.EMPTY
    return when {
      stops != null -> RouteData.loaded(
        route = route,
        steps = RouteSteps(
          route.id,
          sortSteps(route, stops + (breaks ?: emptyList())),
          navigatedStop
        ).also { cachedRouteSteps = it }
      )
      steps.routeId == route.id -> RouteData.loaded(
        route = route,
        steps = steps
      )
      else -> RouteData(
        route = route,
        steps = null,
        loading = true
      )
    }
  }

  private fun sortSteps(
    route: Route,
    steps: List<StopOrBreak>
  ): List<StopOrBreak> {
    val isUndoingOptimization = undoOptimization.isUndoingOptimization(route)
    return when {
      // While optimization is being undone, steps are ordered earliest first; otherwise the
      // unordered sort is used.
      isUndoingOptimization -> stepsSorter.orderedWithEarliestFirst(steps)
      else -> stepsSorter.unordered(steps)
    }
  }
}
