/*
 * Immutable pair of a fetched string and a time; the scheduler stores an expiry time in it.
 */
package com.google.android.libraries.navigation.internal.fetch;

final class TimedValue {
    public final String value;
    public final long timestampMillis;

    public TimedValue(String value, long timestampMillis) {
        this.value = value;
        this.timestampMillis = timestampMillis;
    }
}
