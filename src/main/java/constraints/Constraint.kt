package constraints

import com.veltavik.core.entity.BreakState
import com.veltavik.core.entity.OptimizationPlacement
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

/** One change to a break, as the break interactors hand it to the break repository. */
sealed class Constraint {
    /** The break was taken or skipped (or, back to pending, undone) at [completeTime]. */
    data class StateChange(val state: BreakState, val completeTime: Instant?) : Constraint()

    /** When the break may start, when it must end, and how long it lasts. */
    data class BreakTime(val windowStart: LocalTime?, val windowEnd: LocalTime?, val duration: Duration) : Constraint()

    /** How the optimiser may place the break. */
    data class Placement(val placement: OptimizationPlacement) : Constraint()
}
