package domain

import com.veltavik.core.entity.BreakId
import com.veltavik.core.entity.BreakState
import org.threeten.bp.Duration
import org.threeten.bp.Instant
import org.threeten.bp.LocalTime

/** A break in a route: when it is planned, how long it lasts, and whether the driver took it. */
data class RouteBreak(
    val id: BreakId,
    val time: LocalTime,
    val duration: Duration,
    val state: BreakState = BreakState.PENDING,
    val notes: String? = null,
    val startedAt: Instant? = null,
    val locked: Boolean = false,
) {
    /** Taken or skipped. */
    val isCompleted: Boolean get() = state != BreakState.PENDING

    /** The driver has begun it. */
    fun isStarted(): Boolean = startedAt != null

    /** Fixed in place: it can no longer be started, skipped or undone from the list. */
    fun isLocked(): Boolean = locked
}
