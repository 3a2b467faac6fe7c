/*
 * Provides an executor backed by an Android Looper. The UI type posts to the main Looper; every
 * other type starts its own HandlerThread in the constructor and posts there. execute wraps tasks
 * in TracingRunnable and throws if the Looper is exiting, while schedule posts with a delay. quit
 * and quitSafely refuse the UI type and set the started flag.
 */
package com.google.android.libraries.navigation.internal.threading;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.google.android.libraries.navigation.internal.threading.TracingRunnable;
import com.google.common.base.Preconditions;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * A Looper backed executor whose thread name and priority come from its {@link ExecutorHook}.
 */
 public class HandlerLooperThread extends HandlerThread implements DelayAcceptingExecutor,
    ThreadTypeProvider {
    private static final com.google.android.libraries.navigation.internal.aai.d LOGGER =
            com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/lh/aj");
    private final ExecutorHook threadType;

    private final Handler handler;

    /** Set to true once the thread is asked to quit. */
    public final AtomicBoolean started = new AtomicBoolean(false);

    public HandlerLooperThread(ExecutorHook type) {
        super(type.threadName, type.priority);
        // Only looper-backed hook types are accepted; any other type fails with
        // IllegalArgumentException.
        Preconditions.checkArgument(type.isLooperBacked());
        this.threadType = type;

        if (type == ExecutorHook.UI_THREAD) {
            handler = new Handler(Looper.getMainLooper());
        } else {
            ChainingUncaughtHandler.install(this);
            // The thread must be started before getLooper, which blocks until the Looper exists
            // and returns null for a thread that was never started. The chaining handler is
            // installed first so it covers the thread's whole run.
            super.start();

            handler = new Handler(getLooper());
        }
    }

    @Override
    public final ExecutorHook getThreadType() {
        return threadType;
    }

    @Override
    public void execute(Runnable runnable) {
        // post returns false once the Looper is quitting, which turns a silently dropped task into
        // an exception.
        if (!handler.post(TracingRunnable.wrap(runnable))) {
            throw new IllegalStateException("Looper is exiting");
        }
    }

    @Override
    public boolean quit() {
        // The UI thread must never be quit.
        Preconditions.checkState(threadType != ExecutorHook.UI_THREAD);
        started.set(true);
        return super.quit();
    }

    @Override
    public boolean quitSafely() {
        // The UI thread must never be quit.
        Preconditions.checkState(threadType != ExecutorHook.UI_THREAD);
        started.set(true);
        return super.quitSafely();
    }

    @Override
    public final boolean schedule(Runnable task, long delayMillis) {
        // Only tasks with no positive delay are wrapped: a delay of 0 posts a TracingRunnable,
        // while a delay of 50 posts the task as given.
        Runnable runnable = delayMillis <= 0 ? TracingRunnable.wrap(task) : task;
        return handler.postDelayed(runnable, delayMillis);
    }
}
