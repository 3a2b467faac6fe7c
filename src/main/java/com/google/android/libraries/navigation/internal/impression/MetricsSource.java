/*
 * Supplies a MetricsSnapshot on each getSnapshot call.
 */
package com.google.android.libraries.navigation.internal.impression;

public interface MetricsSource {
    MetricsSnapshot getSnapshot();
}
