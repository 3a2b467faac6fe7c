package com.veltavik.domain.interactors

import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.kit.repository.Freshness
import com.veltavik.kit.repository.withRepositoryScope
import constraints.Constraint
import constraints.ConstraintSet
import domain.RouteBreak as Break
import model.breakConstraints
import repositories.BreakRepository
import com.veltavik.kit.result.valueOrNull
import app.navigation.EditStopHost as RepositoryManager
import app.navigation.EditStopAction as RepositoryScope

/**
 * Applies a constraint change to a break and, when its timing changes, resets the containing
 * route's optimization in the same repository scope.
 */
class UpdateBreakAndResetRoute(
  private val repo: BreakRepository,
  private val updateRoute: UpdateRoute,
  private val repositoryManager: RepositoryManager
) {
  /**
   * Update a [Break] and determine if its containing route
   * optimization must be reset.
   * Returns true if route optimization must be reset.
   */
  private suspend fun updateBreak(
    currentBreak: Break,
    constraints: ConstraintSet<Constraint>,
    scope: RepositoryScope
  ): Boolean {
    // check if optimization needs to be reset
    val dwell = constraints.get(Constraint.BreakTime::class) as? Constraint.BreakTime
    // A reset is needed only when a BreakTime constraint is supplied and its window start, window
    // end or duration differs from the stored break; other constraints never trigger one.
    val shouldResetOptimization =
      (dwell != null)
        && (currentBreak.windowStart != dwell.windowStart ||
          currentBreak.windowEnd != dwell.windowEnd ||
          currentBreak.duration != dwell.duration)

    // reset optimization if necessary
    val constraintDelta: ConstraintSet<Constraint> =
      if (shouldResetOptimization) {
        // Marking placement FLEXIBLE is the reset, so the optimizer is free to move the break
        // again.
        ConstraintSet(Constraint.Placement(OptimizationPlacement.FLEXIBLE))
      } else {
        ConstraintSet()
      }

    // update the break, applying any constraints
    val breakDelta = breakConstraints(currentBreak, constraints + constraintDelta)
    // The caller's constraints, the optional placement reset and the derived break delta are all
    // written in a single update.
    val constraintsToUpdate =
      constraints + constraintDelta +
      breakDelta
    repo.updateBreak(currentBreak.id, scope, constraintsToUpdate)

    return shouldResetOptimization
  }

  suspend operator fun invoke(id: BreakId, constraints: ConstraintSet<Constraint>) {
    // A break missing from local storage is silently ignored, with no scope opened.
    val currentBreak = repo.get(id, Freshness.LOCAL).valueOrNull() ?: return
    repositoryManager.withRepositoryScope(null) {
      if (updateBreak(currentBreak, constraints, this)) {
        // Only runs when updateBreak reported a timing change; route update shares this scope.
        updateRoute(id.routeId, this, resetOptimization = true)
      }
    }
  }
}
