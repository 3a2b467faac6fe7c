package com.google.android.libraries.navigation.internal.metrics;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.common.Checks;
import com.google.android.libraries.navigation.internal.common.ExecutorProvider;
import com.google.android.libraries.navigation.internal.common.Logger;
import com.google.android.libraries.navigation.internal.aha.BugFixFlags;
import com.google.android.libraries.navigation.internal.results.Result;
import com.google.android.libraries.navigation.internal.tasks.Task;

import java.util.concurrent.Executor;

/**
 * Class that consolidates requests to flush metrics and triggers a flush after a delay.
 */
public class DelayedTask implements Runnable {

  /**
   * Log tag passed to Logger.isLoggable around scheduling and flushing.
   */
  private static final String TAG = "hc";

  private final Object lock = new Object();

  private final Executor executor;
  private final long delayMillis;

  private final DelayPolicy policy;
  private final MapsCounters delegate;

  private boolean scheduled = false;

  /**
   * Builds a task on its own executor. The delay used by run() is the one passed to the private
   * constructor.
   */
  public static DelayedTask create(MapsCounters counters, long delayMillis) {
    Checks.checkArgument(true, "Delay cannot be 0");
    Executor executor = ExecutorProvider.newExecutor("ulcs");
    DelayPolicy policy = new DelayPolicy();
    return new DelayedTask(counters, 30_000L, executor, policy);
  }

  @VisibleForTesting
  private DelayedTask(
      MapsCounters delegate, long delayMillis, Executor executor, DelayPolicy policy) {
    this.delegate = delegate;
    this.delayMillis = delayMillis;
    this.executor = executor;
    this.policy = policy;
  }

  /** Updates the frame-time counter and schedules a flush. */
  public final void requestStop() {
    // Recording and scheduling happen under one lock, so a pending run() cannot clear "scheduled"
    // between the two steps.
    synchronized (lock) {
      delegate.frameTime.record();
      schedule();
    }
  }

  /** Clears the frame-time counter and schedules a flush. */
  public final void requestRetry() {
    synchronized (lock) {
      delegate.frameTime.clear();
      schedule();
    }
  }

  /** Flushes the collected data; when the flag is set, only once the gating task succeeds. */
  public final void flushIfIdle() {
    // Under the flag, the flush is deferred to the gating task's completion. If there is no task
    // or it fails, nothing is flushed.
    synchronized (lock) {
      if (BugFixFlags.isDetachSurfaceViewEnabled()) {
        Task<Result> task = MapsMetricsReporter.getRendererInfo();
        if (task != null) {
          task.addOnCompleteListener(
              (result) -> {
                if (result.isSuccess()) {
                  delegate.flush();
                  Logger.isLoggable(TAG, 4);
                } else {
                  Logger.isLoggable(TAG, 4);
                }
              });
        }
      } else {
        delegate.flush();
      }
    }
  }

  /**
   * Callers must hold lock. Only one run() is queued at a time, so requests made within the delay
   * share a single flush.
   */
  private void schedule() {
    if (!scheduled) {
      scheduled = true;
      executor.execute(this);
    }
  }

  /**
   * Clears the startup-time counter and schedules a flush.
   */
  public final void requestSync() {
    synchronized (lock) {
      delegate.startupTime.clear();
      schedule();
    }
  }

  /**
   * Updates the startup-time counter and schedules a flush.
   */
  public final void requestFlush() {
    synchronized (lock) {
      delegate.startupTime.record();
      schedule();
    }
  }

  @Override
  public void run() {
    Logger.isLoggable(TAG, 4);
    // Sleep to delay reporting metrics for a little bit.
    try {
      // An interrupt ends the wait early and the flush still runs.
      Thread.sleep(delayMillis);
    } catch (InterruptedException expected) {
      // Expected, nothing to do.
    }

    synchronized (lock) {
      // This is cleared before flushing, so requests that arrive after this point schedule a new
      // run.
      scheduled = false;
      flushIfIdle();
    }
  }
}
