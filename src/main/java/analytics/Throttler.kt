/*
 * Decides whether a keyed action may proceed within a limit per interval.
 */
package analytics

import org.threeten.bp.Duration

interface Throttler {
    fun allow(eventName: String, limit: Int, interval: Duration): Boolean
}
