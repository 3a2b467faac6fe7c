/*
 * The future a caller gets from TrialCache.retry; it records the attempt number it belongs to.
 * When interruptTask runs, it releases its hold on the cache. If that was the last hold, it
 * cancels the current trial unless that trial belongs to a newer attempt.
 */
package com.google.android.libraries.navigation.internal.zr;

import com.google.android.libraries.navigation.internal.abh.AsyncCallable;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.ManagedFuture;

final class TrialFuture<T> extends ManagedFuture<T> {
  private final int attempt;
  private TrialCache<T> owner;

  @Override
  public final String pendingDescription() {
    TrialCache<T> trialCache;
    // Returns null once this future is released, or once a success has cleared the callable.
    if ((trialCache = owner) == null) {
      return null;
    }
    AsyncCallable<T> callable;
    if ((callable = trialCache.holder.callable) == null) {
      return null;
    }
    String callableStr = "callable=[" + String.valueOf(callable) + "]";
    Trial<T> trial;
    if ((trial = owner.currentTrial.get()) != null) {
      callableStr = callableStr + ", trial=[" + trial + "]";
    }
    return callableStr;
  }

  @Override
  public final boolean setFuture(ListenableFuture<? extends T> future) {
    return super.setFuture(future);
  }

  @Override
  public final void interruptTask() {
    TrialCache<T> cache = owner;
    // Dropping owner first means a later call finds null and returns, so this future calls release
    // only once.
    owner = null;
    if (cache == null) {
      return;
    }
    if (!cache.release()) {
      return;
    }
    for (;;) {
      Trial<T> maybeCancelTrial = cache.currentTrial.get();
      if (maybeCancelTrial == null || maybeCancelTrial.attemptNumber > attempt) {
        break;
      }
      maybeCancelTrial.cancel(true);
      // Stops once the cancelled trial is cleared; otherwise another trial was installed
      // meanwhile, and that trial is checked on the next pass.
      if (AtomicReferences.clearIfEquals(cache.currentTrial, maybeCancelTrial, null)) {
        break;
      }
    }
  }

  public TrialFuture(TrialCache<T> cache, int attempt) {
    owner = cache;
    this.attempt = attempt;
  }
}
