/*
 * Receives the outcome of an asynchronous lookup of request attempts. A successful list is passed
 * on to the owning DirectionsFetcherImpl as route statistics, and a failure is only reported to
 * diagnostics.
 */
package com.google.android.libraries.navigation.internal.directions5;

import com.google.android.libraries.navigation.internal.concurrent.ResultCallback;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.rpc.RequestAttempt;

import java.util.List;

final class AttemptCallback implements ResultCallback {
  private final DirectionsFetcherImpl session;

  @Override // com.google.android.libraries.navigation.internal.concurrent.ResultCallback
  public final void onError(Throwable th) {
    // Nothing reaches the session on failure, so recordRouteStats runs only for successful
    // results.
    Diagnostics.reportWithFormat(th, "Expected attempts to exist");
  }

  @Override // com.google.android.libraries.navigation.internal.concurrent.ResultCallback
  public final void onSuccess(Object obj) {
    deliver((List) obj);
  }

  private final void deliver(List<RequestAttempt> list) {
    this.session.recordRouteStats(list);
  }

  public AttemptCallback(DirectionsFetcherImpl directionsFetcherImpl) {
    this.session = directionsFetcherImpl;
  }
}
