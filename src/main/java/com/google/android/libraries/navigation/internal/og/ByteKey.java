/*
 * A null array is replaced by the registry's EMPTY_BYTES. Ordering uses the registry's
 * BYTES_COMPARATOR, and toString decodes the bytes with its CHARSET. compareTo casts its argument,
 * so comparing with a non-ByteKey throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.og;

/**
 * Wraps a byte array as a comparable bucket name.
 */
public final class ByteKey implements Comparable {
    public final byte[] bytes;

    public ByteKey() {
        this(null);
    }

    public ByteKey(byte[] bytes) {
        this.bytes = (bytes == null) ? CounterRegistry.EMPTY_BYTES : bytes;
    }

    private int compareBytes(ByteKey other) {
        return CounterRegistry.BYTES_COMPARATOR.compare(this.bytes, other.bytes);
    }

    @Override
    public final String toString() {
        return new String(this.bytes, CounterRegistry.CHARSET);
    }

    @Override
    public final int compareTo(Object another) {
        return compareBytes((ByteKey) another);
    }
}
