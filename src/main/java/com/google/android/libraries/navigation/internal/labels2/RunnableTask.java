/*
 * Binds a Runnable to an Executor. run submits the task to that executor, so where and when the
 * task runs depends on the executor.
 */
package com.google.android.libraries.navigation.internal.labels2;

import java.util.concurrent.Executor;

final class RunnableTask {
  private final Runnable task;
  private final Executor executor;

  public RunnableTask(Runnable task, Executor executor) {
    this.task = task;
    this.executor = executor;
  }

  /** Execute the task on an {@link Executor}. */
  public final void run() {
    executor.execute(task);
  }
}
