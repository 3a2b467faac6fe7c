/*
 * Keeps its registry so a Timer can read the registry's clock. startTimer returns a Timer that is
 * already started and records into this same counter.
 */
package com.google.android.libraries.navigation.internal.og;

public final class TimedCounter extends MappedCounter {
    public final CounterRegistry registry;

    public TimedCounter(CounterRegistry registry, TimedCounter other, boolean move) {
        super(registry, other, move);
        this.registry = registry;
    }

    public TimedCounter(CounterRegistry registry, String name, KeyMapper mapper) {
        super(registry, name, mapper);
        this.registry = registry;
    }

    public final Timer startTimer() {
        return new Timer(this, this);
    }
}
