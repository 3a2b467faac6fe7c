package analytics

import app.preferences.KeyValueStore
import app.preferences.intPreference
import org.threeten.bp.Duration

/**
 * An event that accumulates a stored counter and emits it whenever the throttler allows.
 */
abstract class CountingEvent(
    private val limit: Int,
    dataSource: KeyValueStore,
) : AnalyticsEvent {

    /**
     * All subclasses share this one stored counter and throttle key.
     */
    private val eventName = "count_firestore_reads"
    /**
     * Backed by persistent storage, so accumulated counts survive restarts until emitted.
     */
    private var counter by dataSource.intPreference(eventName, 0)

    /**
     * Synchronized so the read-add-write of counter and the reset are not interleaved.
     */
    @Synchronized
    final override fun apply(builder: EventSink, throttler: Throttler) {
        // Adds limit before the throttle check, so throttled calls still accumulate.
        counter += limit
        if (throttler.allow(eventName, 1, Duration.ofDays(1))) {
            emit(builder, counter)
            // Reset only after emitting, so the emitted total includes this call.
            counter = 0
        }
    }

    abstract fun emit(builder: EventSink, count: Int)
}
