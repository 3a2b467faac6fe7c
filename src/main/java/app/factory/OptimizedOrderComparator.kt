package app.factory

import app.model.Stop
import com.veltavik.core.entity.StopType
import com.veltavik.kit.extensions.combineInstants
import org.threeten.bp.Instant

/**
 * Compares two [Stop] objects based on their order in an optimized route.
 * The start stop is kept at the top and the end stop at the bottom
 * of the route list; skipped stops come after the others.
 */
class OptimizedOrderComparator : Comparator<Stop> {
    /**
     * Checks run in priority order: start/end placement, skipped last, previously done first, then
     * optimize time, arrival times, chosen time, added time.
     */
    override fun compare(stop1: Stop, stop2: Stop): Int {
        return if (stop1.type == StopType.START && stop2.type != StopType.START) {
            -1
        } else if (stop2.type == StopType.START && stop1.type != StopType.START ||
            stop1.type == StopType.END && stop2.type != StopType.END
        ) {
            1
        } else if (stop2.type == StopType.END && stop1.type != StopType.END) {
            -1
        } else if (stop1.isSkipped() && !stop2.isSkipped()) {
            1
        } else if (stop2.isSkipped() && !stop1.isSkipped()) {
            -1
        } else if (stop1.previouslyDone && !stop2.previouslyDone) {
            -1
        } else if (stop2.previouslyDone && !stop1.previouslyDone) {
            // Stops done before come ahead of stops not yet done, but only among stops with the
            // same skipped flag.
            1
        } else if ((stop1.optimizedAt ?: Instant.MAX)
            < (stop2.optimizedAt ?: Instant.MAX)
        ) {
            -1
        } else if ((stop2.optimizedAt ?: Instant.MAX) < (stop1.optimizedAt ?: Instant.MAX)) {
            // A missing optimizedAt counts as Instant.MAX, so unoptimized stops sort after
            // optimized ones.
            1
        } else if (combineInstants(
                stop1.nextStopArrivalTime ?: Instant.MAX,
                stop1.arrivalTime ?: Instant.MAX
            )
                .compareTo(
                    combineInstants(
                        stop2.nextStopArrivalTime ?: Instant.MAX,
                        stop2.arrivalTime ?: Instant.MAX
                    )
                ) < 0
        ) {
            -1
        } else if (combineInstants(
                stop2.nextStopArrivalTime ?: Instant.MAX,
                stop2.arrivalTime ?: Instant.MAX
            )
            < combineInstants(
                stop1.nextStopArrivalTime ?: Instant.MAX,
                stop1.arrivalTime ?: Instant.MAX
            )
        ) {
            // Both arrival times are merged by combineInstants before comparing, with Instant.MAX
            // standing in for a missing value.
            1
        } else if (stop1.nextStopChosenTime ?: Instant.MIN > (stop2.nextStopChosenTime
                ?: Instant.MIN)
        ) {
            -1
        } else if (stop2.nextStopChosenTime ?: Instant.MIN > (stop1.nextStopChosenTime
                ?: Instant.MIN)
        ) {
            // This comparison is reversed: a later nextStopChosenTime sorts first, and a missing
            // one counts as Instant.MIN.
            1
        } else {
            // Added time breaks the tie only when every earlier key is equal.
            stop1.addedTime.compareTo(stop2.addedTime)
        }
    }
}
