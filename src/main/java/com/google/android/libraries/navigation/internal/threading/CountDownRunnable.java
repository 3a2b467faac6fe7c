package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.base.Checks;

/**
 * A runnable decorator that starts with a count, and the work that was passed to {@code CountDownRunnable} will be
 * called once {@code countDown()} has been called {@code n} times, where {@code n} is the parameter
 * specified in the constructor. Extra calls to {@code countDown()} will be ignored.
 */
public final class CountDownRunnable {

  private final Runnable task;
  /**
   * Guarded by this. Counts down to zero and never goes below it.
   */
  private int remaining;

  /**
   * Constructs a count down runnable.
   *
   * @param count the number of times the {@code countDown()} method must be called before the
   *     {@code task} will be executed
   * @param task the task to execute once {@code countDown()} has been called {@code count} times.
   *     After this call, further calls to {@code countDown()} will have no effect.
   */
  public CountDownRunnable(int count, Runnable task) {
    // A count of zero or less is rejected, so the task can only run through countDown.
    Checks.checkArgument(count > 0);

    this.remaining = count;
    this.task = task;
  }

  /**
   * Reduces the count by one. After this method has been called {@code count} times, the {@code
   * task} passed to the constructor will be invoked.
   */
  public void countDown() {
    boolean shouldRun = false;
    synchronized (this) {
      // Only the call that takes remaining from 1 to 0 runs the task. With a count of 2, the first
      // call leaves 1, the second runs the task, and a third returns here.
      if (remaining <= 0) {
        // Already ran the wrapped command
        return;
      }

      --remaining;

      // Decide within the lock whether the wrapped task is due; it runs outside the lock.
      shouldRun = remaining == 0;
    }

    if (shouldRun) {
      // Runs outside the lock so a slow or reentrant task does not hold it.
      task.run();
    }
  }
}
