/*
 * Adapts two callback-style async results, a PendingResult and a Task, into ListenableFuture. Each
 * adapter wraps its source in a SourceFuture, registers a completion callback and returns the
 * future at once, before the source completes. The callback maps cancellation to cancel(false),
 * success to set, and failure to setException.
 */
package com.google.android.libraries.navigation.internal.future;

import com.google.android.libraries.navigation.internal.abh.DirectExecutor;
import com.google.android.libraries.navigation.internal.abh.ListenableFuture;
import com.google.android.libraries.navigation.internal.ok.ApiException;
import com.google.android.libraries.navigation.internal.ok.PendingResult;
import com.google.android.libraries.navigation.internal.ok.ResolvableApiException;
import com.google.android.libraries.navigation.internal.ok.Result;
import com.google.android.libraries.navigation.internal.pq.OnCompleteListener;
import com.google.android.libraries.navigation.internal.pq.Task;

/**
 * Provides adapters for gmscore API's.
 */
public final class FutureAdapters {
  public static <T extends Result> ListenableFuture<T> fromCallbackFuture(PendingResult<T> result) {
    SourceFuture<T> future = new SourceFuture<>(result);

    result.setResultCallback((it) -> {
      if (it.getStatus().isCanceled()) {
        // Passing false requests no interruption; the future is only marked cancelled.
        future.cancel(false);
      } else if (it.getStatus().isSuccess()) {
        future.set(it);
      } else {
        // A status carrying a resolution can be resolved by the caller.
        if (it.getStatus().h != null) {
          future.setException(new ResolvableApiException(it.getStatus()));
        } else {
          future.setException(new ApiException(it.getStatus()));
        }
      }
    });

    return future;
  }

  public static <V> ListenableFuture<V> fromListenableFuture(Task<V> fut) {
    SourceFuture<V> future = new SourceFuture<>(fut);

    // DirectExecutor runs the listener on whichever thread completes the task, so the future
    // settles on that thread.
    fut.addOnCompleteListener(DirectExecutor.INSTANCE, (OnCompleteListener<V>) res -> {
      if (res.isCanceled()) {
        future.cancel(false);
        return;
      }
      if (res.isSuccessful()) {
        future.set(res.getResult());
        return;
      }

      Exception e = res.getException();
      // A task that is neither cancelled nor successful but carries no exception throws here
      // inside the listener, and the future is left unset.
      if (e == null) {
        throw new IllegalStateException();
      }
      future.setException(e);
    });

    return future;
  }
}
