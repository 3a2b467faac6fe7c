/*
 * Throttles each key with a counter and a last-reset instant, both stored in the key-value store
 * so they outlast the process. When the window has passed, a call resets the counter. It then
 * reports whether fewer than count calls came before it, and counts itself.
 */
package analytics

import app.preferences.KeyValueStore
import app.preferences.instantPreference
import app.preferences.intPreference
import org.threeten.bp.Duration
import org.threeten.bp.Instant

class DataSourceThrottler(private val dataSource: KeyValueStore) : Throttler {

    override fun allow(key: String, count: Int, duration: Duration): Boolean {
        // A non-positive or maximal limit allows every call and touches no storage.
        if (count == Integer.MAX_VALUE || count <= 0) return true
        val lastReset = dataSource.instantPreference("last_reset_$key", Instant.EPOCH)
        val counter = dataSource.intPreference("count_$key", 0)
        // Reset the counter once the duration has passed since the last reset
        Instant.now().let { now ->
            if (now >= (duration.addTo(lastReset.get()) as Instant)) {
                counter.set(0)
                lastReset.set(Instant.now())
            }
        }
        // With count 5, calls that see counters 0 to 4 pass and the sixth is refused, yet the
        // counter keeps rising.
        return try {
            count > counter.get()
        } finally {
            counter.set(counter.get() + 1)
        }
    }
}
