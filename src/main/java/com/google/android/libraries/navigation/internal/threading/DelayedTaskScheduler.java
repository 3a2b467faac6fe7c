package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.logging.Logger2;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Locale;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/** Periodically checks whether a thread pool is saturated. */
class DelayedTaskScheduler implements Runnable {
  private static final Logger2 logger = Logger2.forClassName("com/google/android/libraries/navigation/internal/lh/bb");

  private final ScheduledExecutorService scheduler;
  private final java.util.concurrent.ThreadPoolExecutor executor;
  private final String name;
  /**
   * True while a check is pending. Guarded by this; both scheduleCheck and run are synchronized.
   */
  private boolean scheduled;
  private final Clock2 clock;
  private long lastWarnTime;
  private long lastLogTime;
  private long lastCompletionTime;
  private long completedTaskCount;

  /**
   * Constructs a task scheduler.
   *
   * @param scheduler the ScheduledExecutorService on which to run this task's callback periodically
   * @param executor the ThreadPoolExecutor whose health will be monitored
   * @param name the name of this thread pool
   */
  public DelayedTaskScheduler(
      ScheduledExecutorService scheduler,
      java.util.concurrent.ThreadPoolExecutor executor,
      String name,
      Clock2 clock) {
    this.scheduled = false;

    this.scheduler = scheduler;
    this.executor = executor;
    this.name = name;
    this.clock = clock;
    this.lastWarnTime = 0L;
    this.lastLogTime = 0L;
    this.lastCompletionTime = 0L;
    this.completedTaskCount = 0L;
  }

  /** Schedules a check in one second unless one is already pending. */
  public final synchronized void scheduleCheck() {
    if (!scheduled) {
      scheduled = true;
      scheduler.schedule(this, 1000L, TimeUnit.MILLISECONDS);
    }
  }

  /**
   * Tracks whether the ThreadPoolExecutor is saturated, and stops rescheduling itself once no
   * threads are active.
   */
  @Override
  public synchronized void run() {
    // The clock is read once, so every comparison in this check uses the same instant.
    long currentTime = clock.currentTimeMillis();

    // Saturated means active threads have reached the maximum pool size. lastWarnTime records when
    // that began, and 0 means not saturated.
    if (executor.getActiveCount() >= executor.getMaximumPoolSize()) {
      if (lastWarnTime == 0L) {
        lastWarnTime = currentTime;
      }
    } else {
      lastWarnTime = 0L;
    }

    // The completion time is only as precise as the one-second check interval.
    if (completedTaskCount != executor.getCompletedTaskCount()) {
      completedTaskCount = executor.getCompletedTaskCount();
      lastCompletionTime = currentTime;
    }

    // Saturated for at least five seconds; reported at most once every five seconds.
    if (lastWarnTime > 0L && currentTime - lastWarnTime >= 5000L) {
      // For example, saturated since 20000 and checked at 25000 gives a report; the next report
      // comes no earlier than 30000.
      if (currentTime - lastLogTime >= 5000L) {
        if (lastCompletionTime > 0L) {
          String.format(Locale.US, " Last task completed %d seconds ago.",
              TimeUnit.MILLISECONDS.toSeconds(currentTime - lastCompletionTime));
        }

        TimeUnit.MILLISECONDS.toSeconds(currentTime - lastWarnTime);
        executor.getCorePoolSize();
        executor.getQueue().size();

        lastLogTime = currentTime;
      }
    } else if (lastLogTime > 0L) {
      // Resetting lets the next saturation episode report as soon as it reaches five seconds.
      lastLogTime = 0L;
    }

    // Keep checking while any thread is active.
    scheduled = executor.getActiveCount() > 0;

    // With no active thread, checks stop until scheduleCheck is called again.
    if (scheduled) {
      scheduler.schedule(this, 1000L, TimeUnit.MILLISECONDS);
    }
  }
}
