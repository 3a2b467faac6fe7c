/*
 * Immutable snapshot of navigation progress: direction state, remaining distance and travel time,
 * expected arrival instant, and a final-step flag.
 */
package navigation.terms

import app.units.Distance
import com.veltavik.ui.home.editroute.internalnavigation.InternalNavigationDirectionState
import org.threeten.bp.Duration
import org.threeten.bp.Instant

internal data class InternalNavigationDirections(
    val state: InternalNavigationDirectionState,
    val distanceToDestination: Distance,
    val travelTimeToDestination: Duration,
    val arrivalTimeAtDestination: Instant,
    val finalStep: Boolean
)
