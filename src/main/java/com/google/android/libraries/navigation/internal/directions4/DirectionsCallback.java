/*
 * Passes the outcome of an offline directions future to a ResponseCallback, together with the
 * RpcRequest it was built for. DirectionsRequester.startRequest creates one per request and
 * registers it on the submitted future. Successes go through unchanged as the response. Failures
 * are turned into an RpcStatus, and every failure still ends in exactly one onResponse call.
 */
package com.google.android.libraries.navigation.internal.directions4;

import com.google.android.libraries.navigation.internal.abh.FutureCallback;
import com.google.android.libraries.navigation.internal.afo.ClientInfoSource;
import com.google.android.libraries.navigation.internal.rpc.ResponseCallback;
import com.google.android.libraries.navigation.internal.rpc.RpcRequest;
import com.google.android.libraries.navigation.internal.rpc.RpcStatus;
import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

import java.util.concurrent.CancellationException;

final class DirectionsCallback implements FutureCallback {
  private final ResponseCallback listener;
  private final RpcRequest<?, ?> request;
  private final TaskScheduler executor;

  public DirectionsCallback(
      ResponseCallback listener,
      RpcRequest<?, ?> request,
      TaskScheduler executor) {
    this.listener = listener;
    this.request = request;
    this.executor = executor;
  }

  @Override
  public void onFailure(Throwable throwable) {
    // Cancellation and OfflineBackendException already carry their own outcome, so the status is
    // taken from the throwable instead of being forced to SERVER_ERROR.
    if ((throwable instanceof CancellationException) || (throwable instanceof OfflineBackendException)) {
      listener.onResponse(request, RpcStatus.fromThrowable(throwable));
      return;
    }
    if (throwable instanceof TaskScheduler.TaskException) {
      listener.onResponse(request, RpcStatus.SERVER_ERROR.withCause(throwable));
      return;
    }
    // Errors are rethrown on the scheduler's executor; everything else is logged and reported.
    if (throwable instanceof Error) {
      // An Error goes to reportFailure, which posts a task that reports it and throws on the
      // scheduler's executor. Control still falls through, so the listener also receives
      // SERVER_ERROR.
      DirectionsRequester.reportFailure(throwable, executor.executor);
    }
    Diagnostics.log("Unexpected Throwable from offline backend", throwable);
    listener.onResponse(request, RpcStatus.SERVER_ERROR.withCause(throwable));
  }

  @Override
  public void onSuccess(Object object) {
    // The cast fails with ClassCastException if the future produced anything other than a
    // ClientInfoSource.
    deliver((ClientInfoSource) object);
  }

  private void deliver(ClientInfoSource response) {
    listener.onResponse(request, response);
  }
}
