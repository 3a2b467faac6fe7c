/*
 * Holds just two private static values: a logger created from a fixed tag, and a one-element array
 * holding zero.
 */
package com.google.android.libraries.navigation.internal.summary;

import com.google.android.libraries.navigation.internal.logging.Logger2;

public final class NavigationSummaryConstants {
    private static final Logger2 LOGGER = Logger2.create("com/google/android/libraries/navigation/internal/vt/c");
    private static final long[] ZERO_LONGS = new long[]{0};
}
