/*
 * Launches the system trigger_perfetto binary with a caller-given name, at most once per minute
 * and never while an earlier launch is still running. trigger reads the volatile process and
 * failed fields without locking, and holds the instance lock only for the rate check and the
 * launch. A launch that throws IOException, or an earlier process that exited nonzero, sets
 * failed, and after that every call returns at once.
 */
package com.google.android.libraries.navigation.internal.perfetto;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.base.Function2;
import com.google.android.libraries.navigation.internal.base.Stopwatch;
import com.google.android.libraries.navigation.internal.base.Ticker;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public final class PerfettoTrigger {
    /**
     * Last launched process; a zero exit leaves it in place to be polled again.
     */
    private volatile Process process;
    private volatile boolean failed = false;
    private final Stopwatch limiter;
    @VisibleForTesting
    private Function2<String, Process> launcher;
    @VisibleForTesting
    private static final long minIntervalMillis = TimeUnit.MINUTES.toMillis(1);

    public PerfettoTrigger(Ticker ticker) {
        // On IOException this marks the trigger failed and yields a null process.
        Function2<String, Process> function = new Function2() {
            @Override // com.google.android.libraries.navigation.internal.base.Function2
            public final Object apply(Object obj) {
                try {
                    return new ProcessBuilder("/system/bin/trigger_perfetto", (String) obj).start();
                } catch (IOException e) {
                    PerfettoTrigger.this.failed = true;
                    return null;
                }
            }
        };
        this.launcher = function;
        this.limiter = Stopwatch.createUnstarted(ticker);
    }

    public final void trigger(String str) {
        if (str.isEmpty()) {
            return;
        }
        Process process = this.process;
        if (process != null) {
            // exitValue throws while the process runs, so a still-running launch turns this call
            // into a no-op.
            try {
                if (process.exitValue() != 0) {
                    this.failed = true;
                    this.process = null;
                }
            } catch (IllegalThreadStateException unused) {
                return;
            }
        }
        if (this.failed) {
            return;
        }
        synchronized (this) {
            // Launches at most once per minIntervalMillis.
            Stopwatch stopwatch = this.limiter;
            // The first call passes because the stopwatch has not started. For example, calls at 0
            // s and 61 s launch, but a call at 30 s is dropped.
            if (!stopwatch.isRunning || stopwatch.elapsed(TimeUnit.MILLISECONDS) >= minIntervalMillis) {
                this.limiter.reset();
                this.limiter.start();
                this.process = this.launcher.apply(str);
            }
        }
    }
}
