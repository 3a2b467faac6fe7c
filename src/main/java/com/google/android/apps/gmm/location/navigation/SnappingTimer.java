/*
 * Measures snapping time in thread CPU milliseconds. start stamps
 * SystemClock.currentThreadTimeMillis, and finish writes the elapsed time into a location builder.
 * Both readings come from the calling thread's clock, and each method asserts it runs on the
 * location dispatcher.
 */
package com.google.android.apps.gmm.location.navigation;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.logging.LogUtil;
import com.google.android.libraries.navigation.internal.navlocation.LocationUtils;
import com.google.android.libraries.navigation.internal.navlocation.NavLocation;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

public final class SnappingTimer {
    private long startTime = 0;

    public final void finish(NavLocation.Builder builder) {
        if (this.startTime < 0) {
            LogUtil.logMessage("Cannot get snapping duration without starting timing.");
            return;
        }
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        long duration = SystemClock.currentThreadTimeMillis() - this.startTime;
        // The start time is reset before the duration checks, so each start is consumed by one
        // finish. For example, a start at 1200 and a finish at 1250 record 50.
        this.startTime = 0;
        if (duration < 0) {
            LogUtil.logMessage("Negative snapping duration.");
            return;
        }
        // Negative durations are logged and never recorded.
        LocationUtils.recordDuration(builder, duration);
    }

    public final void start() {
        ExecutorHook.LOCATION_DISPATCHER.enforce(true);
        this.startTime = SystemClock.currentThreadTimeMillis();
    }
}
