/*
 * Keeps a sum per int key, widened to long, in the current bucket: increment adds 1, add adds a
 * given amount, and get reads the sum back, giving 0 for a key never recorded.
 */
package com.google.android.libraries.navigation.internal.og;

public final class IntCounter extends AbstractCounter {
    public IntCounter(CounterRegistry registry, IntCounter other, boolean move) {
        super(registry, other, move);
    }

    public IntCounter(CounterRegistry registry, String name) {
        super(registry, name);
    }

    public final long get(int at) {
        return getValue(at, CounterRegistry.CURRENT_BUCKET);
    }

    public final void increment(int at) {
        super.record(at, 1L, CounterRegistry.CURRENT_BUCKET);
    }

    public final void add(int at, long amount) {
        super.record(at, amount, CounterRegistry.CURRENT_BUCKET);
    }
}
