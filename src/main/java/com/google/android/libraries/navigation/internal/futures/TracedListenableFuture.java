/*
 * Turns any ba_2 future into a forwarding future whose catching and addCallback go through
 * FutureTransforms, so trace wrapping follows the permission check made there.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.abh.am_2;
import com.google.android.libraries.navigation.internal.abh.ap_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.r_2;

import java.util.concurrent.Executor;

/**
 * Forwarding future whose fallbacks and callbacks are registered through {@link FutureTransforms}.
 */
public final class TracedListenableFuture<V> extends am_2<V> {

  public final <X extends Throwable> TracedListenableFuture<V> catching(
      Class<X> exceptionType, r_2<? super X, ? extends V> fallback, Executor executor) {
    // A new wrapper is built around the catching result and this instance is left unchanged, so
    // chained calls produce a chain of futures.
    return new TracedListenableFuture<V>(
        FutureTransforms.catching(c(), exceptionType, fallback, executor));
  }

  private TracedListenableFuture(ba_2<V> delegate) {
    super(delegate);
  }

  public static <V> TracedListenableFuture<V> of(ba_2<V> delegate) {
    // A future that is already wrapped comes back as the same instance, so repeated calls to of
    // never stack wrappers.
    return (delegate instanceof TracedListenableFuture)
        ? ((TracedListenableFuture<V>) delegate)
        : new TracedListenableFuture<V>(delegate);
  }

  public final void addCallback(ap_2<? super V> callback, Executor executor) {
    FutureTransforms.addCallback(c(), callback, executor);
  }
}
