/*
 * Holds the async callable and its executor for TrialCache, which registers the holder as a
 * listener on its final result. run then drops both references, so later attempts reuse that
 * result instead of calling again.
 */
package com.google.android.libraries.navigation.internal.zr;

import com.google.android.libraries.navigation.internal.aae.Checks;
import com.google.android.libraries.navigation.internal.abh.AsyncCallable;

import java.util.concurrent.Executor;

final class CallableHolder<T> implements Runnable {
  public Executor executor;
  public AsyncCallable<T> callable;

  /** Clears the references once the result has been set. */
  @Override
  public final void run() {
    callable = null;
    executor = null;
  }

  public CallableHolder(AsyncCallable<T> callable, Executor executor) {
    this.callable = Checks.checkNotNull(callable);
    this.executor = Checks.checkNotNull(executor);
  }
}
