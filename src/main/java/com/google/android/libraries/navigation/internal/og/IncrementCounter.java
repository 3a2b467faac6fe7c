/*
 * Counts under the single key 0 in the current bucket: increment adds 1, and add adds any amount,
 * including a negative one, to that key's running sum.
 */
package com.google.android.libraries.navigation.internal.og;

public final class IncrementCounter extends AbstractCounter {
    public IncrementCounter(CounterRegistry registry, IncrementCounter other, boolean move) {
        super(registry, other, move);
    }

    public IncrementCounter(CounterRegistry registry, String name) {
        super(registry, name);
    }

    public final void increment() {
        record(0L, 1, CounterRegistry.CURRENT_BUCKET);
    }

    public final void add(long amount) {
        super.record(0L, amount, CounterRegistry.CURRENT_BUCKET);
    }
}
