/*
 * Lists the planning screen's one-shot events as a sealed hierarchy, so a when over them in the
 * fragment can cover every case.
 */
package com.veltavik.ui.home.editroute

import android.content.Intent
import app.editroute.EditRouteViewEvent
import app.model.Stop
import com.veltavik.core.entity.OptimizeType
import com.veltavik.core.entity.StopId
import com.veltavik.ui.delivery.DeliveryArgs

/** One-shot events the planning screen's view model sends to its fragment. */
sealed class EditRouteEvent {
    data class EditStop(val stopId: StopId) : EditRouteEvent()
    object SetupLocations : EditRouteEvent()
    data class StartDelivery(val args: DeliveryArgs) : EditRouteEvent()
    /**
     * Carries a ready-made Intent, so the fragment only has to start it.
     */
    data class Share(val intent: Intent) : EditRouteEvent()
    object OpenMenu : EditRouteEvent()
    /** Opens the copy-stops screen, from the empty route. */
    object CopyStops : EditRouteEvent()
    /** Opens the new-route screen, from the completed route. */
    object CreateRoute : EditRouteEvent()
    data class ShowUndoOptions(val stop: Stop) : EditRouteEvent()
    /**
     * Carries the current type, the list of types offered and a separate list named as needing
     * confirmation; the view model fills in all three.
     */
    data class ChooseOptimizeType(
        val selected: OptimizeType,
        val types: List<OptimizeType>,
        val needsConfirmation: List<OptimizeType>,
    ) : EditRouteEvent()

    /** A view effect: a step of starting navigation to a stop, or of an optimisation. */
    data class View(val event: EditRouteViewEvent) : EditRouteEvent()
}
