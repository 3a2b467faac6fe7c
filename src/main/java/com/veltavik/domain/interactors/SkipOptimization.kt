/*
 * Skip optimization is applied to one route by reading the locally cached route, deriving the stop
 * and break ids it flags as removed, and then running all repository writes inside one scope from
 * runWithScope. The removed ids are computed before the scope opens. The same route object is used
 * inside the scope to decide which remaining stops and breaks get their predictions cleared. The
 * UpdateRoute call comes last, after the deletions and prediction clearing.
 */
package com.veltavik.domain.interactors

import changes.BreakChange
import changes.ConstraintSet
import changes.RouteChange
import changes.StopChange
import com.veltavik.core.entity.RouteId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.runWithScope
import model.isBreakRemoved
import model.isStopRemoved
import app.navigation.EditStopHost as RepositoryManager
import repositories.BreakRepository
import app.repository.RouteRepository
import app.repository.StopRepository
import com.veltavik.kit.result.valueOrNull

class SkipOptimization(
  private val stopRepository: StopRepository,
  private val breakRepository: BreakRepository,
  private val routeRepository: RouteRepository,
  private val updateRoute: UpdateRoute,
  private val manager: RepositoryManager,
) {
  /**
   * Removes stops and breaks marked removed on the route, clears predictions on stops and breaks
   * still present, then marks the route to skip optimization and resets it, all in one repository
   * scope.
   */
  suspend fun applySkipOptimization(routeId: RouteId) {
    // If this read yields null, both id lists become empty and prediction clearing is skipped, but
    // the route update below still runs.
    val route = valueOrNull(routeRepository.getRoute(routeId, Freshness.LOCAL))
    // Only ids listed in the route contents that the route itself flags as removed are kept, and
    // missing contents or a missing id list gives an empty list.
    val stopIds = route?.let { r -> r.contents?.stopIds?.filter { r.isStopRemoved(it) } }.orEmpty()
    val breakIds = route?.let { r -> r.contents?.breakIds?.filter { r.isBreakRemoved(it) } }.orEmpty()
    runWithScope(manager, null) { scope ->
      stopRepository.removeStops(stopIds, scope)
      // Stops are removed in one batch call, while breaks are removed with one call per id.
      breakIds.forEach { breakRepository.removeBreak(it, scope) }

      route?.let {
        // Only stops that are not flagged removed and that carry jobInfo have their predictions
        // set to null.
        stopRepository.getStops(routeId, Freshness.LOCAL)
          .filterNot { s -> it.isStopRemoved(s.stopId) || s.jobInfo == null }
          .map { s -> s.stopId to ConstraintSet(StopChange.Update(predictions = null)) }
          .forEach { (id, constraints) ->
            stopRepository.updateStop(id, scope, constraints)
          }
        // Breaks follow the same rule, except the required field is routeInfo instead of jobInfo.
        breakRepository.getBreaks(routeId, Freshness.LOCAL)
          .filterNot { b -> it.isBreakRemoved(b.id) || b.routeInfo == null }
          .map { b -> b.id to ConstraintSet(BreakChange.Update(predictions = null)) }
          .forEach { (id, constraints) ->
            breakRepository.updateBreak(id, scope, constraints)
          }
      }
      // This call sets skipOptimization and resets the route in one constraint set, with
      // optimizeImmediately true.
      updateRoute.execute(
        id = routeId,
        scope = scope,
        optimizeImmediately = true,
        constraints = ConstraintSet(
          RouteChange.Update(skipOptimization = true),
          RouteChange.Reset(),
        )
      )
    }
  }
}
