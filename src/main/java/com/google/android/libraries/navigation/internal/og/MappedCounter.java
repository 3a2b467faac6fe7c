/*
 * Passes each key through a KeyMapper before recording, so many raw keys can share one stored sum.
 * The copy constructor reuses the other counter's mapper object, and the form without a value adds
 * 1 per call.
 */
package com.google.android.libraries.navigation.internal.og;

public class MappedCounter extends AbstractCounter {
    public final KeyMapper mapper;

    public MappedCounter(CounterRegistry registry, MappedCounter other, boolean move) {
        super(registry, other, move);
        this.mapper = other.mapper;
    }

    public MappedCounter(CounterRegistry registry, String name, KeyMapper mapper) {
        super(registry, name);
        this.mapper = mapper;
    }

    public void recordMapped(long key, ByteKey bucket) {
        super.record(mapper.map(key), 1L, bucket);
    }

    public void recordMapped(long key, long value, ByteKey bucket) {
        super.record(mapper.map(key), value, bucket);
    }
}
