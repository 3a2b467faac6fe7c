/*
 * Handler for ANR crashloops, limited by its annotation to API level 30 and later. Its public
 * constructor builds a NamedCrashCounter called "anr-crashloop" tagged with the ANR crash type,
 * and a TimeWindowThreshold given 5 and the one-hour ANR window, and passes both to the private
 * constructor.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import androidx.annotation.RequiresApi;

import com.google.android.libraries.navigation.internal.counter.CrashCounter;
import com.google.android.libraries.navigation.internal.counter.NamedCrashCounter;
import com.google.android.libraries.navigation.internal.route.CrashLoopReport;
import com.google.android.libraries.navigation.internal.threshold.CrashThreshold;
import com.google.android.libraries.navigation.internal.threshold.TimeWindowThreshold;

@RequiresApi(api = 30)
final class AnrCrashloopHandler implements CrashloopResettable {
    private int crashCount = -1;

    public AnrCrashloopHandler() {
        this(
                new NamedCrashCounter("anr-crashloop", CrashLoopReport.CrashLoopType.ANR),
                new TimeWindowThreshold(5, CrashloopIntervals.ANR_WINDOW_MS));
    }

    private AnrCrashloopHandler(CrashCounter crashCounter, CrashThreshold threshold) {}

    @Override
    public final void reset(Context context) {}
}
