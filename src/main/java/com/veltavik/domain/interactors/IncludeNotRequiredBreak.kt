/*
 * Re-includes a break by reading it from the local cache, replacing its timing and placement
 * constraints, and writing the result back within the given scope before refreshing its route. The
 * break's existing duration is kept, and the remaining constraints come from applyConstraints.
 */
package com.veltavik.domain.interactors

import repositories.BreakRepository
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.withScope
import com.veltavik.kit.result.getOrNull
import constraints.Constraint
import constraints.ConstraintSet
import model.StopTiming
import model.breakConstraints as applyConstraints
import app.navigation.EditStopHost as RepositoryManager
import app.navigation.EditStopAction as RepositoryScope

/**
 * Marks a break as included with a flexible placement, keeping its other constraints
 * according to [applyConstraints], and then updates its route.
 */
class IncludeNotRequiredBreak(
  private val repo: BreakRepository,
  private val updateRoute: UpdateRoute,
  private val manager: RepositoryManager,
) {
  suspend operator fun invoke(
    id: BreakId,
    scope: RepositoryScope,
  ) {
    // If the break is not in the local cache, the call ends without any update.
    val state = repo.get(id, Freshness.LOCAL).getOrNull() ?: return
    val newConstraints = ConstraintSet(
      Constraint.Timing(StopTiming(state.timing?.duration ?: 0, isIncluded = true)),
      Constraint.Placement(OptimizationPlacement.FLEXIBLE)
    )
    val oldConstraints = applyConstraints(state, newConstraints)

    withScope(manager, scope) { scopeOrNull ->
      repo.updateBreak(id, scope, newConstraints + oldConstraints)

      // The route update runs only after the break update, inside the same withScope block.
      updateRoute(id.routeId, scopeOrNull, true)
    }
  }
}
