package com.veltavik.domain.interactors

import app.model.Route
import app.navigation.EditStopAction
import app.navigation.EditStopHost
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.core.entity.OptimizationState
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import com.github.michaelbull.result.coroutines.binding.binding
import com.veltavik.kit.result.valueOrNull
import org.threeten.bp.Instant

class UpdateRoute(
  private val routeRepository: RouteRepository,
  private val repositoryManager: EditStopHost,
  private val stopRepository: StopRepository,
) {
  private suspend fun applyResets(
    route: Route,
    keepVisited: Boolean,
    resetOptimization: Boolean,
    resetTimes: Boolean,
    keepLocks: Boolean,
    baseCount: Int,
  ) = binding<Route, Error> {
    val routeState = route.state

    // A non-zero base count recomputes the stop count from the stored waypoints.
    val stopCount = if (baseCount == 0) {
      route.stopCount
    } else {
      (stopRepository.fetchStops(route.id, Freshness.LOCAL).count { it.type == StopType.WAYPOINT } + baseCount)
        .coerceAtLeast(0)
    }

    // Resetting sends the route back to CREATING and clears optimizedAt.
    val optimizationState = if (resetOptimization) {
      OptimizationState.CREATING
    } else routeState.optimization

    val newState = routeState.copy(
      completed = if (keepVisited) false else routeState.completed, // completed state
      completedAt = if (keepVisited) null else routeState.completedAt, // completed time
      optimizedAt = if (resetOptimization) null else routeState.optimizedAt, // optimized time
      isTimeFixed = if (resetTimes) false else routeState.isTimeFixed,
      timesComputedAt = if (resetTimes) null else routeState.timesComputedAt,
      optimization = optimizationState
    )

    route.copy(
      state = newState,
      stopCount = stopCount,
      optimizationFlags = if (keepLocks) null else route.optimizationFlags
    )
  }

  /**
   * The callers name some inputs differently: [routeId] is [id]; [commit], [writer], [repoScope]
   * and [scope] are the [action] the update joins; [optimize] and [noRollback] (the optimization
   * is dropped, not kept to go back to) reset the optimization; [moved] (stops changed place)
   * resets the times; [stopCountDelta] is [baseCount]; [markOptimized] marks the route's current
   * order as optimized now, instead of resetting it; [recalculate] (a stop was added) resets the
   * optimization and [typeFlag] is the number of waypoints added.
   */
  suspend operator fun invoke(
    id: RouteId? = null,
    action: EditStopAction? = null,
    resetOptimization: Boolean = false,
    keepVisited: Boolean = false,
    resetTimes: Boolean = false,
    route: Route? = null,
    baseCount: Int = 0,
    routeId: RouteId? = null,
    commit: EditStopAction? = null,
    writer: EditStopAction? = null,
    repoScope: EditStopAction? = null,
    scope: EditStopAction? = null,
    optimize: Boolean = false,
    noRollback: Boolean = false,
    moved: Boolean = false,
    markOptimized: Boolean = false,
    stopCountDelta: Int = 0,
    recalculate: Boolean = false,
    typeFlag: Int = 0,
  ) {
    val action = action ?: commit ?: writer ?: repoScope ?: scope
    val resetOptimization = resetOptimization || optimize || noRollback || recalculate
    val resetTimes = resetTimes || moved
    val baseCount = baseCount + stopCountDelta + typeFlag
    binding {
      // Either the passed route or an explicit id is required. When both are given, the route's
      // own id wins over the id argument.
      val routeId = route?.id ?: id ?: routeId ?: throw IllegalStateException("No route id provided")

      val oldRoute = routeRepository.fetchRoute(routeId, Freshness.LOCAL).valueOrNull() ?: return@binding

      // True only when a route was passed in and its start or end time differs from the stored
      // one. In that case the optimization flags are cleared.
      val keepLocks = route?.let {
        it.startTime != oldRoute.startTime || it.endTime != oldRoute.endTime
      } == true

      val newRoute = applyResets(
        route = route ?: oldRoute,
        keepVisited = keepVisited,
        resetOptimization = resetOptimization,
        resetTimes = resetTimes,
        keepLocks = keepLocks,
        baseCount = baseCount
      ).bind().let {
        if (markOptimized) {
          it.copy(state = it.state.copy(optimization = OptimizationState.OPTIMIZED, optimizedAt = Instant.now()))
        } else it
      }

      // The update runs inside the host's commit for the given action.
      commit(repositoryManager, action) { context ->
        routeRepository.updateRoute(newRoute, context)
      }
    }
  }
}
