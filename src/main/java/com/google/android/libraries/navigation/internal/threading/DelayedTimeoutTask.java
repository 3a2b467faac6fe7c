/*
 * Runs the wrapped task and then, if the shared future is still not done, schedules itself again
 * on the scheduler after the same timeout. The task therefore repeats at that interval until
 * something completes the future. Each new schedule's delegate is passed to the future through
 * setDelegate.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.util.concurrent.TimeUnit;

final class DelayedTimeoutTask implements Runnable {

  private final ScheduledExecutorAdapter scheduler;

  private final Runnable task;

  private final ListenableFuture future;

  private final long timeout;

  private final TimeUnit unit;

  public DelayedTimeoutTask(
      ScheduledExecutorAdapter scheduler,
      Runnable task,
      ListenableFuture future,
      long timeout,
      TimeUnit unit) {
    this.scheduler = scheduler;
    this.task = task;
    this.future = future;
    this.timeout = timeout;
    this.unit = unit;
  }

  public final void run() {
    task.run();
    boolean isDone = future.isDone();
    if (!isDone) {
      ListenableFuture timeoutFuture = scheduler.scheduleTask(this, timeout, unit);
      future.setDelegate(timeoutFuture.delegate);
    }
  }
}
