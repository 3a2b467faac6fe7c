/*
 * Builds crashloop handlers for three kinds of Java crash: all crashes, background ones and
 * foreground ones. Each factory pairs a NamedCrashCounter named after its kind with the matching
 * CrashLoopType and a threshold, and hands them to the private constructor, which keeps the
 * counter and the type. Resetting clears that counter through RetryHelper and reports failures to
 * Diagnostics instead of throwing them.
 */
package com.google.android.apps.gmm.recovery.crashloop;

import android.content.Context;

import com.google.android.libraries.navigation.internal.counter.CrashCounter;
import com.google.android.libraries.navigation.internal.counter.NamedCrashCounter;
import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.retry.RetryHelper;
import com.google.android.libraries.navigation.internal.route.CrashLoopReport;
import com.google.android.libraries.navigation.internal.threshold.CrashThreshold;
import com.google.android.libraries.navigation.internal.threshold.TimeWindowThreshold;
import com.google.android.libraries.navigation.internal.util.Diagnostics;

/** Class to handle java crashes */
final class JavaCrashloopHandler implements CrashloopResettable {
    private static final Logger2 LOGGER =
            Logger2.forClassName("com/google/android/apps/gmm/recovery/crashloop/d");

    /**
     * Each factory creates its own counter under a distinct name, so resets never touch another
     * kind's count.
     */
    private final CrashCounter counter;

    /**
     * Labels reset failure messages, e.g. "Unable to reset java crashloop counter for
     * JAVA_FG_CRASH".
     */
    private final CrashLoopReport.CrashLoopType crashType;

    private JavaCrashloopHandler(
            CrashCounter crashCounter,
            CrashThreshold lastCrashTime,
            CrashWindowPolicy crashpolicyApi,
            CrashLoopReport.CrashLoopType crashType) {
        counter = crashCounter;
        this.crashType = crashType;
    }

    public static CrashloopResettable createJavaHandler() {
        CrashLoopReport.CrashLoopType crashType = CrashLoopReport.CrashLoopType.JAVA_CRASH;
        // 16 * 1024 is 16384, the size BoundedBuffer.create uses anyway; this handler gets no
        // window policy, so null is passed.
        return new JavaCrashloopHandler(
                new NamedCrashCounter("java-crashloop", crashType), BoundedBuffer.create(10, 16 * 1024), null, crashType);
    }

    public static CrashloopResettable createJavaBgHandler() {
        CrashLoopReport.CrashLoopType crashType = CrashLoopReport.CrashLoopType.JAVA_BG_CRASH;
        // Same shape as the foreground handler, but with the six-hour background window.
        return new JavaCrashloopHandler(
                new NamedCrashCounter("java-bg-crashloop", crashType),
                new TimeWindowThreshold(0, CrashloopIntervals.BACKGROUND_WINDOW_MS),
                new BackgroundWindowPolicy(),
                crashType);
    }

    public static CrashloopResettable createJavaFgHandler() {
        CrashLoopReport.CrashLoopType crashType = CrashLoopReport.CrashLoopType.JAVA_FG_CRASH;
        return new JavaCrashloopHandler(
                new NamedCrashCounter("java-fg-crashloop", crashType),
                new TimeWindowThreshold(0, CrashloopIntervals.FOREGROUND_WINDOW_MS),
                new ForegroundWindowPolicy(),
                crashType);
    }

    @Override
    public final void reset(Context context) {
        try {
            // A false result from the retried reset is reported as a RuntimeException, which is
            // logged but not thrown.
            if (!(boolean)
                    RetryHelper.retry(() -> this.counter.reset(context), 2)) {
                Diagnostics.logException(
                        new RuntimeException(
                                "Unable to reset java crashloop counter for " + crashType.name()));
            }
        } catch (Exception e) {
            // An Exception from the retry or the counter ends up here, so a failing counter does
            // not make reset throw it.
            Diagnostics.logWithMessage(
                    "Error resetting java crashloop counter for " + crashType.name(), e);
        }
    }

    /**
     * Has no methods; ForegroundWindowPolicy and BackgroundWindowPolicy implement it to mark the
     * window kind.
     */
    public interface CrashWindowPolicy {}
}
