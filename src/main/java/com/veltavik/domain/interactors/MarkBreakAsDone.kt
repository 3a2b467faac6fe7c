/*
 * Records a break as done or skipped by writing a state change, stamped with the current time,
 * through the break repository inside a repository scope. It then sends a completion analytics
 * event.
 */
package com.veltavik.domain.interactors

import com.veltavik.analytics.tracking.types.TrackedViaType
import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import com.veltavik.kit.repository.withScope
import org.threeten.bp.Instant
import events.CompletedBreakEvent
import repositories.BreakRepository
import app.navigation.EditStopHost as RepositoryManager
import com.veltavik.kit.analytics.tracking.EventTracking
import constraints.Constraint
import constraints.ConstraintSet

class MarkBreakAsDone(
  private val repo: BreakRepository,
  private val repositoryManager: RepositoryManager,
  private val eventTracking: EventTracking
) {
  suspend operator fun invoke(id: BreakId, successful: Boolean, via: TrackedViaType) {
    repositoryManager.withScope(null) {
      val constraints = ConstraintSet(
        Constraint.StateChange(
          state = if (successful) BreakState.DONE else BreakState.SKIPPED,
          completeTime = Instant.now()
        )
      )
      repo.updateBreak(id, repoScope = this, constraints)
    }
    // Tracking runs only after the scope block returns, and it reports the source by its enum name
    // plus the raw success flag.
    eventTracking.track(
      CompletedBreakEvent(
        "Completed break",
        eventProperties = mapOf(
          "Via" to via.name,
          "Successful" to successful
        )
      )
    )
  }
}
