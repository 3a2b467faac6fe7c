/*
 * Half-open span of instants: start counts as inside, finish does not.
 */
package app.result

import org.threeten.bp.Instant

data class TimeRange(val start: Instant, val finish: Instant) {

    operator fun contains(instant: Instant): Boolean {
        return (instant >= start && instant < finish)
    }
}
