package com.veltavik.domain.interactors

import breaks.BreakChange
import breaks.Constraint
import breaks.ConstraintSet
import com.veltavik.core.entity.AppFeature
import com.veltavik.core.entity.OptimizationPlacement
import com.veltavik.kit.repository.withScope
import model.BreakSettings
import model.breakConstraints
import model.isBreakOnRoute
import org.threeten.bp.Instant
import repositories.BreakRepository
import routing.RouteData
import app.navigation.EditStopHost as RepositoryManager

/**
 * Depending on feature support, route support, and user settings, create, update or delete the break
 * the optimization application deems as "Optimization breaks" i.e. "Default breaks"
 */
class ApplyBreakSettings(
  private val repositoryManager: RepositoryManager,
  private val repo: BreakRepository,
  private val getFeatures: GetFeatures,
) {
  suspend fun apply(routeData: RouteData, breakSettings: BreakSettings): List<BreakChange> {
    val route = routeData.route
    // With the breaks feature disabled for this route, nothing is read or written and no changes
    // are returned.
    if (!getFeatures().check(AppFeature.Breaks, route).isEnabled()) {
      return emptyList()
    }

    val optimizationBreakChanges = mutableListOf<BreakChange>()

    val existingOptimizationBreak = routeData.steps().getFirstBreak()
    // Only the first default break is considered. Any further defaults are ignored.
    val defaultBreak = breakSettings.defaults.firstOrNull()

    // logic to map your settings break against the existing optimization break
    repositoryManager.withScope {
      when {
        // An update happens only when start, end or duration differ. A break whose values already
        // match leaves the list empty.
        existingOptimizationBreak != null &&
          defaultBreak != null &&
          (
            existingOptimizationBreak.start != defaultBreak.start ||
              existingOptimizationBreak.end != defaultBreak.end ||
              existingOptimizationBreak.duration != defaultBreak.duration
            ) ->
        {
          val constraints = ConstraintSet(
            Constraint.Window(
              defaultBreak.duration,
              defaultBreak.start,
              defaultBreak.end,
            ),
            Constraint.Placement(OptimizationPlacement.FLEXIBLE),
          )
          // The window and flexible placement come from the default settings, merged with what
          // breakConstraints derives from the existing break.
          val updatedConstraints = constraints.withConstraints(breakConstraints(existingOptimizationBreak, constraints))

          // An update is not added to the returned changes. Only creations and removals are
          // reported.
          repo.updateConstraints(
            breakIdentifier = existingOptimizationBreak.id,
            org = this,
            constraints = updatedConstraints,
          )
        }

        existingOptimizationBreak == null && defaultBreak != null -> {
          // Creation time is the current instant, not a time taken from the route.
          val newBreak = repo.createBreak(
            routeId = route.id,
            start = defaultBreak.start,
            end = defaultBreak.end,
            duration = defaultBreak.duration,
            time = Instant.now(),
            org = this,
          )

          optimizationBreakChanges.add(
            BreakChange.Added(newBreak.id),
          )
        }

        // Skip the delete if the route is finalized (or has a route break) and the break is not on the route
        existingOptimizationBreak != null && defaultBreak == null -> {
          val routeFinalized = route.isFinalized()
          val id = existingOptimizationBreak.id
          // A finalized route, or one with a route break, keeps a break that is not on the route
          // in the repository. A Removed change is still reported either way.
          if ((routeFinalized || route.routeBreak != null) && !isBreakOnRoute(route, id)) {
            // The break is not removed from the repository here.
          } else {
            repo.removeBreak(id, repoScope = this)
          }

          optimizationBreakChanges.add(
            BreakChange.Removed(id),
          )
        }
      }
    }
    return optimizationBreakChanges
  }
}
