/*
 * Each run hands a job to the executor. Unless the shared future is already done, the job
 * schedules this same runnable again after the timeout, makes that schedule the future's delegate,
 * and then runs the task. The task thus repeats every interval until the future completes. A
 * failure is rethrown on the scheduler through ThrowingRunnable and reported with onTaskFailed.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.TimeUnit;

final class TimeoutTask implements Runnable {

  private final ScheduledExecutorAdapter scheduler;

  private final TaskExecutor executor;

  private final ListenableFuture future;

  private final long timeout;

  private final TimeUnit unit;

  private final Runnable task;

  public TimeoutTask(
      ScheduledExecutorAdapter scheduler,
      TaskExecutor executor,
      ListenableFuture future,
      long timeout,
      TimeUnit unit,
      Runnable task) {
    this.scheduler = scheduler;
    this.executor = executor;
    this.future = future;
    this.timeout = timeout;
    this.unit = unit;
    this.task = task;
  }

  public final void run() {
    executor.execute(
        () -> {
          if (future.isDone()) {
            return;
          }
          // Rescheduling comes before task.run, so the next run is already armed even when the
          // task throws.
          future.setDelegate(scheduler.scheduleTask(this, timeout, unit).delegate);
          try {
            task.run();
          } catch (Throwable t) {
            scheduler.execute(new ThrowingRunnable(t));
            executor.onTaskFailed();
          }
        });
  }
}
