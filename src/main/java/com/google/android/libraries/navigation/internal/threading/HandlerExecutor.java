/*
 * Runs BaseExecutor tasks on an Android Handler's Looper, posting each task with its remaining
 * delay in milliseconds. When a metrics parent span is given, the constructor creates separate
 * child spans for Looper messages and Executor tasks, and routes the Looper's message logging to
 * the first one. terminate quits the Looper and removes that logging again. The nested thread
 * class installs a chaining uncaught-exception handler before it starts.
 */
package com.google.android.libraries.navigation.internal.threading;

import android.os.Handler;
import android.os.HandlerThread;

import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.common.base.Preconditions;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * An Android Handler-backed Executor implementation.
 */
 public class HandlerExecutor extends BaseExecutor {
    /** The associated Android Handler. */
    public final Handler handler;

    private final ExecutorHook threadType;

    private final TraceSpan looperMetrics;

    private final TraceSpan executorMetrics;

    public HandlerExecutor(
            Handler handler,
            ExecutorHook threadType,
            Clock2 clock,
            ScheduledExecutorService alarmExecutor,
            TraceSpan metricParent) {
        super(threadType.threadName, clock, alarmExecutor, metricParent);
        this.handler = handler;
        this.threadType = threadType;

        // Without a parent both spans stay null, so getExecutorMetrics returns null and terminate
        // skips unhooking the logger.
        if (metricParent != null) {
            // Separate metrics for messages from the Looper and for tasks from the Executor API.
            looperMetrics = metricParent.child("Looper API", 1);
            executorMetrics = metricParent.child("Executor API", 1);
            // Message logging is set on the whole Looper, so messages posted by any Handler on it
            // are reported, not only this executor's.
            handler.getLooper().setMessageLogging(looperMetrics::onLogMessage);
        } else {
            looperMetrics = null;
            executorMetrics = null;
        }
    }

    @Override
    public final TraceSpan getExecutorMetrics() {
        return executorMetrics;
    }

    @Override
    public final void terminate() {
        // Fails with IllegalStateException before any shutdown step runs, so a UI-thread executor
        // is left untouched.
        Preconditions.checkState(threadType != ExecutorHook.UI_THREAD);
        super.terminate();
        // quitSafely still delivers messages that are already due but drops delayed ones whose
        // time has not come, so tasks scheduled for later never run.
        handler.getLooper().quitSafely();

        onTerminated();

        // Removes the Printer set in the constructor, and only when metrics exist, which is
        // exactly when it was installed.
        if (getExecutorMetrics() != null) {
            handler.getLooper().setMessageLogging(null);
        }
    }

    @Override
    public String toString() {
        return String.format("%s %s", super.toString(), threadType.threadName);
    }

    @Override
    public final void schedule(Task<?> task) {
        // The conversion to milliseconds truncates, so 1.9 ms remaining becomes 1 ms; zero or
        // negative delays are posted for immediate handling.
        handler.postDelayed(task, task.getDelay(TimeUnit.MILLISECONDS));
    }

    @Override
    public final boolean isSingleThreaded() {
        return ExecutorHook.isSingleThreaded(this.threadType);
    }

    /**
     * A handler thread that installs a {@link ChainingUncaughtHandler} when started.
     */
    public static final class ChainedHandlerThread extends HandlerThread
            implements ThreadTypeProvider {
        private final ExecutorHook threadType;

        public ChainedHandlerThread(ExecutorHook threadType) {
            super(threadType.threadName, threadType.priority);
            this.threadType = threadType;
        }

        @Override
        public final synchronized void start() {
            // Installing before super.start() chains to whatever handler was set on the thread
            // before starting; the method is synchronized like Thread.start.
            ChainingUncaughtHandler.install(this);
            super.start();
        }

        @Override
        public final ExecutorHook getThreadType() {
            return threadType;
        }
    }
}
