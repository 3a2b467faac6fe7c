/*
 * Declares two long time readings, one monotonic and one wall-clock, for implementers.
 */
package com.google.android.libraries.navigation.internal.clock;

public interface Clock2 {
    long getMonotonicTime();

    long getWallTime();
}
