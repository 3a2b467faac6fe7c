/*
 * Moves the selected stops just ahead of the first route stop that has a window start and an
 * impossible window. It gives each selected stop a window start one second apart and re-optimizes
 * the route, with every write sharing one repository scope. If no such stop exists, nothing is
 * written.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.core.entity.StopId
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.withScope
import org.threeten.bp.Instant
import app.repository.StopRepository
import app.navigation.EditStopHost as RepositoryManager
import constraints.ConstraintSet
import constraints.StopConstraint
import com.veltavik.kit.result.getOrNull

class MakeStopsNext(
  private val repo: StopRepository,
  private val getActiveRouteSnapshot: GetActiveRouteSnapshot,
  private val updateRoute: UpdateRoute,
  private val repositoryManager: RepositoryManager
) {
  suspend operator fun invoke(stopIds: Set<StopId>) {
    // Reads only the locally cached snapshot, and a failed lookup or missing route steps ends the
    // call silently.
    val snapshot = getActiveRouteSnapshot(freshness = Freshness.LOCAL).getOrNull() ?: return
    val routeSteps = snapshot.routeSteps ?: return
    // Filtering the full stop list keeps the selected stops in route order, not set order, and
    // drops ids that are not on the route.
    val stopsInOrder = routeSteps.getAllStops().filter { stopIds.contains(it.id) }
    val firstWindowStop = routeSteps.getAllStops().firstOrNull {
      it.windowStart != null && it.hasImpossibleWindow
    }

    if (firstWindowStop != null) {
      var scheduledTime = firstWindowStop.windowStart!!
      val maxTime = firstWindowStop.windowEnd ?: Instant.MAX
      // A window start later than its end is clamped to the end.
      if (scheduledTime > maxTime) {
        scheduledTime = maxTime
      }
      val now = Instant.now()

      repositoryManager.withScope(null) {
        // Walking backwards one second per stop keeps the selected stops in their order, all ahead of firstWindowStop
        stopsInOrder.reversed().forEach { stop ->
          scheduledTime = scheduledTime.minusSeconds(1)
          // With an anchor of 10:00:00 and selected stops A, B, C, C gets 09:59:59, B 09:59:58 and
          // A 09:59:57.
          val constraints = ConstraintSet(
            StopConstraint.Window(scheduledTime, now),
            StopConstraint.Placement(placement = OptimizationPlacement.FLEXIBLE)
          )
          repo.updateStop(stop.id, repoScope = this, constraints)
        }
        // Optimization runs in the same scope, after every stop update has been issued.
        updateRoute(snapshot.route.id, repoScope = this, optimize = true)
      }
    }
  }
}
