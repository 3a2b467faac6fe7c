/*
 * Adds current-bucket shortcuts on top of MappedCounter: increment adds 1 and add adds a given
 * amount under the mapped key. Both recordMapped overrides only delegate to the superclass
 * unchanged, so the mapping and recording behave exactly as in MappedCounter.
 */
package com.google.android.libraries.navigation.internal.og;

public final class MappedLongCounter extends MappedCounter {
    public MappedLongCounter(CounterRegistry registry, MappedLongCounter other, boolean move) {
        super(registry, other, move);
    }

    public MappedLongCounter(CounterRegistry registry, String name, KeyMapper mapper) {
        super(registry, name, mapper);
    }

    public final void add(long key, long how) {
        super.recordMapped(key, how, CounterRegistry.CURRENT_BUCKET);
    }

    public final void increment(long key) {
        super.recordMapped(key, CounterRegistry.CURRENT_BUCKET);
    }

    @Override
    public final void recordMapped(long key, ByteKey bucket) {
        super.recordMapped(key, bucket);
    }

    @Override
    public final void recordMapped(long key, long value, ByteKey bucket) {
        super.recordMapped(key, value, bucket);
    }
}
