/*
 * Fallback that TrialCache.chain attaches after an earlier attempt. apply ignores the value it
 * receives and starts attempt number attempt on its TrialCache, returning that attempt's future.
 */
package com.google.android.libraries.navigation.internal.zr;

import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.abh.ValueFunction;

public final class RetryFunction implements ValueFunction  {
  private TrialCache parent;
  private int attempt;
  @Override
  public final ListenableFuture apply(Object previousData)  {
    TrialCache cache = parent;
    int attempt = this.attempt;
    return cache.attempt(attempt);
  }
  public RetryFunction(TrialCache t, int a)  {
    parent = t;
    attempt = a;
  }
}
