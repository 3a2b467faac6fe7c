package domain

import app.model.Route
import com.veltavik.core.entity.RouteStepId
import com.veltavik.core.entity.Stops

/** The step the driver is on: the next stop of a started route. */
fun Route.isCurrentStep(id: RouteStepId, steps: Stops): Boolean =
    state.isStarted && !state.isCompleted && steps.nextStop()?.id == id
