package domain

import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

/**
 * A break in a route: when it is planned, how long it lasts, and whether the driver took it; the
 * window it may be placed in and when it was taken or skipped. The break interactors' `model.Break`.
 */
data class RouteBreak(
    val id: BreakId,
    val time: LocalTime,
    val duration: Duration,
    val state: BreakState = BreakState.PENDING,
    val notes: String? = null,
    val startedAt: Instant? = null,
    val locked: Boolean = false,
    val windowStart: LocalTime? = null,
    val windowEnd: LocalTime? = null,
    val completedAt: Instant? = null,
) {
    /** Taken or skipped. */
    val isCompleted: Boolean get() = state != BreakState.PENDING

    /** The driver has begun it. */
    fun isStarted(): Boolean = startedAt != null

    /** Fixed in place: it can no longer be started, skipped or undone from the list. */
    fun isLocked(): Boolean = locked
}
