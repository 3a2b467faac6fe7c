/*
 * Growable array of shorts that doubles in size when full. Code can append values with add, or
 * reserve room with ensureCapacity and write straight into the returned public array. Because data
 * and size are public, a caller that writes directly must advance size itself; toArray copies only
 * the first size elements.
 */
package com.google.android.libraries.navigation.internal.util;

import java.util.Arrays;

public final class ShortArrayBuilder {
    public short[] data;
    public int size;

    public ShortArrayBuilder() {
        this(16);
    }

    public final void add(short value) {
        if (this.size >= this.data.length) {
            // For example, a full 16-slot array grows to 32 and the old contents are copied into
            // it.
            short[] grown = new short[this.data.length * 2];
            System.arraycopy(this.data, 0, grown, 0, this.data.length);
            this.data = grown;
        }
        short[] buffer = this.data;
        int index = this.size;
        this.size = index + 1;
        buffer[index] = value;
    }

    public ShortArrayBuilder(int capacity) {
        // A requested capacity of 0 becomes 1, because doubling a zero-length array would leave it
        // at 0 and the add that follows would fail.
        this.data = new short[capacity == 0 ? 1 : capacity];
    }

    // Doubles the backing array until it can take extra more values.
    public final short[] ensureCapacity(int extra) {
        while (this.size + extra > this.data.length) {
            this.data = Arrays.copyOf(this.data, this.data.length * 2);
        }
        // The array reference can change on each growth, so callers must use this returned array,
        // not one they held from before.
        return this.data;
    }

    public final short[] toArray() {
        short[] result = new short[this.size];
        System.arraycopy(this.data, 0, result, 0, this.size);
        return result;
    }
}
