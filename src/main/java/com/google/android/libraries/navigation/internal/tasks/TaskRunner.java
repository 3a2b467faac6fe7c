package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.base.Supplier;

/**
 * Runs tasks with the intention of metrics being recorded about how long they took to complete.
 */
public interface TaskRunner {

  /**
   * Runs a given supplier and records metrics as to how long this task took. This occurs on
   * the caller thread and it will return the result of the given supplier.
   */
  <T> T executeTimed(Supplier<T> supplier);

  /**
   * Runs a given runnable on the caller thread and records metrics as to how long it took.
   */
  void executeRunnable(Runnable runnable);
}
