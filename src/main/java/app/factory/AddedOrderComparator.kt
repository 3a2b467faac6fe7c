package app.factory

import app.model.Stop
import com.veltavik.core.entity.StopType

/**
 * Compares two [Stop] objects based on their added timestamp.
 * The start stop is kept at the top and the end stop at the bottom
 * of the route list, regardless of their added timestamp.
 */
class AddedOrderComparator : Comparator<Stop> {
    /**
     * Two starts, or two ends, fall through to the added time, so ties between same-type stops
     * stay ordered by when they were added.
     */
    override fun compare(stop1: Stop, stop2: Stop): Int {
        return if (stop1.type == StopType.START && stop2.type != StopType.START) {
            -1
        } else if (stop2.type == StopType.START && stop1.type != StopType.START ||
            stop1.type == StopType.END && stop2.type != StopType.END
        ) {
            // A non-start stop sinks below a start, and an end stop sinks below anything that is
            // not an end.
            1
        } else if (stop2.type == StopType.END && stop1.type != StopType.END) {
            -1
        } else {
            stop1.addedTime.compareTo(stop2.addedTime)
        }
    }
}
