/*
 * Saves edited stops and resets the route's optimization when any of them changed in timing, order
 * or address. A fold compares each incoming stop with its locally stored copy and collects the
 * stops to write plus a changed flag. One commit then writes them all and updates the route.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.commit
import app.model.Stop
import app.navigation.EditStopHost
import app.repository.StopRepository
import com.veltavik.kit.result.valueOrNull

class UpdateStopsAndResetRoute(
  private val repo: StopRepository,
  private val updateRoute: UpdateRoute,
  private val repositoryManager: EditStopHost,
) {
  suspend operator fun invoke(stops: List<Stop>): Unit = stops
    .fold(false to emptyList<Stop>()) { (anyChange, list), s ->
      when (val stop = repo.fetchStop(s.id, Freshness.LOCAL).valueOrNull()) {
        // A stop with no local copy is dropped and never written.
        null -> anyChange to list
        else -> {
          // A stop whose timing or address changed loses its placement and flags
          val stopChanged =
            stop.timeWindowEarliest != s.timeWindowEarliest ||
            stop.timeWindowLatest != s.timeWindowLatest ||
            stop.optimizationOrder != s.optimizationOrder ||
            stop.estimatedTimeAtStop != s.estimatedTimeAtStop ||
            !stop.address.isSameAs(s.address)
          (anyChange || stopChanged) to
            (list + s.copy(
              optimizationPlacement = if (stopChanged) OptimizationPlacement.FLEXIBLE else s.optimizationPlacement,
              optimizationFlags = if (stopChanged) null else s.optimizationFlags
            ))
        }
      }
    }
    .let { (anyChange, list) ->
      if (list.isEmpty()) return@let

      // This runs only when at least one stop had a local copy. The route id comes from the last
      // kept stop, and resetOptimization is true if any kept stop changed. For example, of two
      // stops where only one moved its time window, that one becomes FLEXIBLE with null flags, the
      // other keeps its values, and the route is still reset.
      commit(repositoryManager, null) { transaction ->
        for (s in list) {
          repo.updateStop(s, transaction)
        }
        updateRoute(
          id = list.last().id.routeId,
          resetOptimization = anyChange,
          action = transaction,
        )
      }
    }

  /**
   * Wraps one stop in a list so it takes the same comparison and commit path.
   */
  suspend operator fun invoke(stop: Stop) = invoke(listOf(stop))
}
