/*
 * Immutable span of millisecond times whose contains check is half-open: for 10 to 20, a time of
 * 10 matches and 20 does not.
 */
package com.google.android.libraries.navigation.internal.timezone;

final class TimeRange {
    public final long endMillis;
    public final long startMillis;

    public TimeRange(long start, long end) {
        this.startMillis = start;
        this.endMillis = end;
    }

    public final boolean contains(long time) {
        return time >= this.startMillis && time < this.endMillis;
    }
}
