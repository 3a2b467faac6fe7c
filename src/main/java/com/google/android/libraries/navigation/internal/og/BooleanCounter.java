/*
 * Counts outcomes in the current bucket: each record adds 1 under key 1 when passed is true and
 * under key 0 when it is false.
 */
package com.google.android.libraries.navigation.internal.og;

public final class BooleanCounter extends AbstractCounter {
    public BooleanCounter(CounterRegistry registry, BooleanCounter other, boolean move) {
        super(registry, other, move);
    }

    public BooleanCounter(CounterRegistry registry, String name) {
        super(registry, name);
    }

    public final void record(boolean passed) {
        super.record(passed ? 1L : 0L, 1L, CounterRegistry.CURRENT_BUCKET);
    }
}
