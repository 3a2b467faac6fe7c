/*
 * Checks stopDetailActions, which maps a stop to the flags of its details sheet. Each result is
 * reduced to the names of the actions it offers and compared as a whole list, covering waypoint
 * and end stops, each pending and succeeded.
 */
package com.veltavik.ui.home.navigate

import app.di.viewmodel.StopDetailActionsUiModel
import com.veltavik.core.entity.Attempt
import com.veltavik.core.entity.RouteCollection
import com.veltavik.core.entity.RouteId
import com.veltavik.core.entity.StopType
import com.veltavik.domain.interactors.stop
import org.junit.Assert.assertEquals
import org.junit.Test

/** What the driving screen's details sheet offers for a stop, by its type and whether it was attempted. */
class StopDetailActionsTest {
  private val routeId = RouteId("r1", RouteCollection.Default)

  /** The flags the top and bottom actions read, in one comparable line. */
  private fun offered(actions: StopDetailActionsUiModel) = listOfNotNull(
    "navigate".takeIf { actions.navigateButton != null },
    "delivery".takeIf { actions.showDeliveryOptions },
    "finish".takeIf { actions.showMarkRouteAsCompleted },
    "edit".takeIf { actions.showEditStop },
    "editEnd".takeIf { actions.showEditEndLocation },
    "navigateRow".takeIf { actions.showOptionalNavigate },
    "delete".takeIf { actions.showRemoveStop },
  )

  @Test
  fun anOpenStopOffersNavigateAndItsOutcomeAndADoneOneOnlyTheNavigateRow() {
    // Names appear in the fixed order offered() builds them, and an action that is off is simply
    // absent, so any extra or missing action shows as a list mismatch. A pending waypoint offers
    // navigate, its delivery outcome, edit and delete.
    assertEquals(
      listOf("navigate", "delivery", "edit", "delete"),
      offered(stopDetailActions(stop(routeId, StopType.WAYPOINT, Attempt.PENDING))),
    )
    // Once succeeded, the waypoint loses its outcome options, and navigation moves to the optional
    // row.
    assertEquals(
      listOf("edit", "navigateRow", "delete"),
      offered(stopDetailActions(stop(routeId, StopType.WAYPOINT, Attempt.SUCCEEDED))),
    )
    // A pending end stop offers finishing the route instead of a delivery outcome, and editing the
    // end location instead of the stop, with no delete.
    assertEquals(
      listOf("navigate", "finish", "editEnd"),
      offered(stopDetailActions(stop(routeId, StopType.END, Attempt.PENDING))),
    )
    // A finished end stop keeps only end-location editing and the optional navigate row.
    assertEquals(
      listOf("editEnd", "navigateRow"),
      offered(stopDetailActions(stop(routeId, StopType.END, Attempt.SUCCEEDED))),
    )
  }
}
