package analytics

import org.threeten.bp.Duration

/**
 * Returns whether an event under this key may be sent now.
 */
interface Throttler {
    fun allow(key: String, count: Int, duration: Duration): Boolean
}
