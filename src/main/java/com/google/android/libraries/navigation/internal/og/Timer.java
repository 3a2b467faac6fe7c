/*
 * Measures time from start, using the clock of the counter's registry, and records into the target
 * counter. recordElapsed records the elapsed time as a key with value 1 in the current bucket;
 * calling start again resets the start point.
 */
package com.google.android.libraries.navigation.internal.og;

public final class Timer {
    private final TimedCounter counter;
    private final TimedCounter target;

    private long startTime;

    public Timer(TimedCounter counter, TimedCounter target) {
        this.counter = counter;
        this.target = target;
        start();
    }

    public final void start() {
        this.startTime = CounterRegistry.getClock(counter.registry).now();
    }

    public final long elapsed() {
        return CounterRegistry.getClock(counter.registry).now() - this.startTime;
    }

    /**
     * The given value is recorded as the key as passed, mapped by the target's mapper, with value
     * 1.
     */
    public final void record(long now, ByteKey bucket) {
        target.recordMapped(now, bucket);
    }

    public final void recordElapsed() {
        record(elapsed(), CounterRegistry.CURRENT_BUCKET);
    }
}
