/*
 * Measures time from a start point read from the registry's clock, set at construction and reset
 * by takeDelta. flushTo maps the elapsed time with the counter's mapper and records it as a key
 * with value 1 in the current bucket, without resetting the start.
 */
package com.google.android.libraries.navigation.internal.og;

public final class ElapsedTracker {
    private final CounterRegistry registry;
    private long last;

    public ElapsedTracker(CounterRegistry registry) {
        this.registry = registry;
        this.last = CounterRegistry.getClock(registry).now();
    }

    public final void flushTo(TimedCounter counter) {
        counter.recordMapped(elapsed(), CounterRegistry.CURRENT_BUCKET);
    }

    // Restarts the tracker and returns the previous start time.
    public final long takeDelta() {
        final long ret = this.last;
        this.last = CounterRegistry.getClock(registry).now();
        return ret;
    }

    private long elapsed() {
        return CounterRegistry.getClock(registry).now() - this.last;
    }
}
