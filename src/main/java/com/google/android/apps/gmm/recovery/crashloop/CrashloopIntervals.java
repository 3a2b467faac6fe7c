/*
 * Shared time windows, in milliseconds, for the ANR, foreground and background crashloop
 * thresholds.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import java.util.concurrent.TimeUnit;

/** Common intervals for crashloop detection. */
public final class CrashloopIntervals {
    public static final long FOREGROUND_WINDOW_MS = TimeUnit.HOURS.toMillis(1);
    /**
     * Six hours is 21,600,000 ms, six times the foreground window.
     */
    public static final long BACKGROUND_WINDOW_MS = TimeUnit.HOURS.toMillis(6);
    public static final long ANR_WINDOW_MS = TimeUnit.HOURS.toMillis(1);
}
