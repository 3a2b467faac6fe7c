/*
 * When run, posts a RefreshTask to the owner's background thread pool after a fixed delay; that
 * task then flushes the owner's road graph loader.
 */
package com.google.android.libraries.navigation.internal.is;

import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

/** Schedules a delayed flush of the road graph loader. */
final class RefreshScheduler implements Runnable {
  public final RouteCacheManager owner;

  public RefreshScheduler(RouteCacheManager owner) {
    this.owner = owner;
  }

  @Override
  public void run() {
    owner.executors.executeOnAfter(new RefreshTask(this),
        ExecutorHook.BACKGROUND_THREADPOOL, 4372L);
  }
}
