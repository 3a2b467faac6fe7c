/*
 * Schedules Runnables to run now, after a delay or per frame, and cancels one or all of them.
 */
package com.google.android.libraries.navigation.internal.qz;

public interface PinTaskScheduler {
  void enqueue(Runnable task);

  void enqueueDelayed(Runnable task);

  void onFrame(Runnable task);

  void cancel(Runnable task);

  void clear();
}
