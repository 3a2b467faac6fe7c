/*
 * A ManagedFuture for one run of the callable, tagged with the attempt number it was started
 * under. TrialCache and TrialFuture compare that number to refuse or cancel trials from older
 * attempts; the two overrides only delegate to ManagedFuture.
 */
package com.google.android.libraries.navigation.internal.zr;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.ManagedFuture;

final class Trial<T> extends ManagedFuture<T> {

  public final int attemptNumber;

  @Override
  public final boolean setException(Throwable t) {
    return super.setException(t);
  }

  @Override
  public final boolean setFuture(ListenableFuture<? extends T> future) {
    return super.setFuture(future);
  }

  public static int getAttemptNumber(Trial<?> trial) {
    return trial.attemptNumber;
  }

  public Trial(int attemptNumber) {
    this.attemptNumber = attemptNumber;
  }
}
