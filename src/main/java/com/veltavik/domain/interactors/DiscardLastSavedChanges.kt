/*
 * Reverts a route and its steps to their last saved state. invoke builds a route-level change set
 * from the route's saved update. It then finds the stops and breaks added since that save. In one
 * repository session it deletes those added steps and restores the saved state of every remaining
 * step through discardChangesForSteps. Route changes are applied last. Steps or routes whose saved
 * state yields no entries are left untouched.
 */
package com.veltavik.domain.interactors

import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.RouteSteps
import com.veltavik.core.entity.StopId
import com.veltavik.core.entity.StopType
import com.veltavik.kit.repository.withRepository
import app.navigation.EditStopAction as RepositoryContext
import app.navigation.EditStopHost as RepositoryManager
import app.model.Route
import model.RouteStep
import model.RouteStop
import model.Break
import model.RouteUpdate
import model.isAddedSinceLastSave
import changeset.ConstraintSet
import changeset.RouteChange
import repository.BreakRepository
import app.repository.RouteRepository
import app.repository.StopRepository

internal class DiscardLastSavedChanges(
  private val stopRepository: StopRepository,
  private val routeRepository: RouteRepository,
  private val breakRepository: BreakRepository,
  private val repositoryManager: RepositoryManager,
) {
  private suspend fun discardChangesForSteps(
    steps: List<RouteStep>,
    repositoryContext: RepositoryContext,
  ) {
    // Changes are gathered per id first, so every repository write happens only after the whole
    // step list has been scanned.
    val stopChanges = mutableMapOf<StopId, ConstraintSet<RouteChange>>()
    val breakChanges = mutableMapOf<BreakId, ConstraintSet<RouteChange>>()
    steps.forEach { routeStep ->
      when (routeStep) {
        is Break -> {
          val lastSavedChanges = routeStep.lastSavedState
            ?.toChanges(routeStep)
            ?: ConstraintSet()
          // A step without saved state, or one whose saved state yields no entries, is dropped so
          // the repository is not called with an empty set.
          if (lastSavedChanges.entries.isNotEmpty()) {
            breakChanges[routeStep.id] = lastSavedChanges
          }
        }
        is RouteStop -> {
          val lastSavedChanges = routeStep.lastSavedState
            ?.toChanges()
            ?: ConstraintSet()
          if (lastSavedChanges.entries.isNotEmpty()) {
            stopChanges[routeStep.id] = lastSavedChanges
          }
        }
      }
    }
    // Stop changes are written before break changes, all through the caller's repository context.
    stopChanges.forEach { entry ->
      stopRepository.updateStopChanges(
        stopId = entry.key,
        repositoryContext = repositoryContext,
        changes = entry.value
      )
    }
    breakChanges.forEach { entry ->
      breakRepository.applyBreakChanges(
        breakId = entry.key,
        repositoryContext = repositoryContext,
        changes = entry.value
      )
    }
  }

  suspend operator fun invoke(route: Route, steps: RouteSteps) {
    val lastSavedRouteState = route.savedUpdate?.lastSavedState
    // The route change set is built only when both the saved update and its lastSavedState exist;
    // otherwise it stays empty, and only a Count entry can reach the route.
    val routeChanges: ConstraintSet<RouteChange> = if (route.savedUpdate != null && lastSavedRouteState != null) {

      ConstraintSet.Builder<RouteChange>().apply {
        add(RouteChange.RouteStateChange(lastSavedRouteState.routeState))
        add(RouteChange.ClearRouteState(null))
        // Only the first Start item and the first End item are used. The window is added if either
        // exists, and a missing side is passed as null.
        val lastStart = lastSavedRouteState.items.filterIsInstance<RouteUpdate.Item.Start>().firstOrNull()
        val lastEnd = lastSavedRouteState.items.filterIsInstance<RouteUpdate.Item.End>().firstOrNull()
        if (lastStart != null || lastEnd != null) {
          add(
            RouteChange.TimeWindow(
              route.hasTimeWindow,
              lastStart?.time,
              lastEnd?.time
            )
          )
        }

        // As with the time window, only the first Flag, Toggle and Number items are restored.
        lastSavedRouteState.items.filterIsInstance<RouteUpdate.Item.Flag>().firstOrNull()
          ?.let {
            add(RouteChange.Flag(it.value))
          }

        lastSavedRouteState.items.filterIsInstance<RouteUpdate.Item.Toggle>().firstOrNull()
          ?.let {
            add(RouteChange.Boolean(it.value))
          }

        lastSavedRouteState.items.filterIsInstance<RouteUpdate.Item.Number>().firstOrNull()
          ?.let {
            add(RouteChange.Int(it.value))
          }
      }.build()
    } else {
      ConstraintSet()
    }

    // Steps added since the last save are removed; the others get their saved state back.
    val savedSteps = steps.allSteps.filter { !route.isAddedSinceLastSave(it.id) }
    // Deletion covers every added stop, but only the stops of type WAYPOINT lower the route's stop
    // count.
    val addedStops = steps.waypointsOnRoute().filter { route.isAddedSinceLastSave(it.id) }
    val addedWaypointCount = addedStops.count { it.type == StopType.WAYPOINT }
    val addedBreaks = steps.breaks.filter { route.isAddedSinceLastSave(it.id) }
    val changes = if (addedWaypointCount != 0) {
      // For example, stopCount 5 with 2 added waypoints gives Count(3); stopCount 1 with 2 added
      // waypoints is clamped from -1 to 0.
      routeChanges + RouteChange.Count(
        (route.stopCount - addedWaypointCount).coerceAtLeast(0)
      )
    } else {
      routeChanges
    }
    // Deletes, step reverts and route changes all share one repository context.
    repositoryManager.withRepository { context ->
      if (addedStops.isNotEmpty()) {
        stopRepository.deleteStops(
          stopIds = addedStops.map { it.id },
          repositoryContext = context
        )
      }
      if (addedBreaks.isNotEmpty()) {
        addedBreaks.forEach { breakRepository.deleteBreak(it.id, context) }
      }
      // Saved steps exclude everything added since the save, so deleted steps are never reverted.
      discardChangesForSteps(savedSteps, context)
      if (changes.entries.isNotEmpty()) {
        routeRepository.applyRouteChanges(route.id, context, changes)
      }
    }
  }
}
