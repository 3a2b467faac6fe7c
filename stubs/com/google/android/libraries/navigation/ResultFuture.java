// Part of the Navigation SDK stand-in (the SDK is not served): the ListenableResultFuture that its
// calls hand back; set once by the stand-in, its listener runs on the thread that sets it.
package com.google.android.libraries.navigation;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

final class ResultFuture<T> implements ListenableResultFuture<T> {
  private final CountDownLatch done = new CountDownLatch(1);
  private T result;
  private OnResultListener<T> listener;

  void set(T value) {
    OnResultListener<T> toCall;
    synchronized (this) {
      if (done.getCount() == 0) {
        return;
      }
      result = value;
      done.countDown();
      toCall = listener;
    }
    if (toCall != null) {
      toCall.onResult(value);
    }
  }

  @Override
  public void setOnResultListener(OnResultListener<T> listener) {
    synchronized (this) {
      if (done.getCount() != 0) {
        this.listener = listener;
        return;
      }
    }
    listener.onResult(result);
  }

  @Override
  public boolean cancel(boolean mayInterruptIfRunning) {
    return false;
  }

  @Override
  public boolean isCancelled() {
    return false;
  }

  @Override
  public boolean isDone() {
    return done.getCount() == 0;
  }

  @Override
  public T get() throws InterruptedException {
    done.await();
    return result;
  }

  @Override
  public T get(long timeout, TimeUnit unit) throws InterruptedException, TimeoutException {
    if (!done.await(timeout, unit)) {
      throw new TimeoutException();
    }
    return result;
  }
}
