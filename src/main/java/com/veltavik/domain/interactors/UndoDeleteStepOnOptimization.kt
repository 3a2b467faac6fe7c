/*
 * Restores a deleted route step by sending one restore change to UpdateRoute inside a repository
 * scope and asking for immediate optimization.
 */
package com.veltavik.domain.interactors

import changes.StepChange
import com.veltavik.kit.repository.runWithScope
import model.Break
import model.RouteStep
import model.RouteStop
import app.navigation.EditStopHost as RepositoryManager

class UndoDeleteStepOnOptimization(
  private val updateRoute: UpdateRoute,
  private val manager: RepositoryManager,
) {

  /**
   * The route id comes from the step's stepId, and a Break restores by its id while a RouteStop
   * restores by its stopId.
   */
  suspend fun undo(step: RouteStep) {
    runWithScope(manager, null) { scope ->
      updateRoute.execute(
        id = step.stepId.routeId,
        scope = scope,
        optimizeImmediately = true,
        changes = listOf(when (step) {
          is Break -> StepChange.Restored(step.id)
          is RouteStop -> StepChange.StopRestored(step.stopId)
        })
      )
    }
  }
}
