/*
 * Wraps each user-supplied fallback, function or callback with ae_2.a, then registers it with the
 * plain combinator of the same kind. No permission is checked here; FutureTransforms checks it
 * before calling these methods.
 */
package com.google.android.libraries.navigation.internal.tracedfutures;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.abh.a_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ap_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.g_2;
import com.google.android.libraries.navigation.internal.abh.r_2;
import com.google.android.libraries.navigation.internal.zs.ae_2;

import java.util.concurrent.Executor;

/**
 * Static utilities to help work with futures, ensuring that traces are propagated.
 */
public final class TracingFutures {

  public static <V, X extends Throwable> ba_2<V> catching(
      ba_2<? extends V> input,
      Class<X> exceptionType,
      r_2<? super X, ? extends V> fallback,
      Executor executor) {
    // Only the fallback is wrapped; the input and the executor pass through unchanged, and the
    // returned future is the one a_2.a produces.
    return a_2.a(
        input, exceptionType, ae_2.a(fallback), executor);
  }

  public static <I, O> ba_2<O> transform(
      ba_2<I> inputFuture,
      ai_2<? super I, ? extends O> transform,
      Executor executor) {
    // transform and transformAsync both end in g_2.a, and Java overload resolution picks the
    // overload from the type of the wrapped function, ai_2 or r_2.
    return g_2.a(
      inputFuture, ae_2.a(transform), executor);
  }

  public static <I, O> ba_2<O> transformAsync(
      ba_2<I> inputFuture,
      r_2<? super I, ? extends O> transform,
      Executor executor) {
    return g_2.a(
        inputFuture, ae_2.a(transform), executor);
  }

  public static <V> void addCallback(
      ba_2<V> future, ap_2<? super V> callback, Executor executor) {
    ao_2.a(future, ae_2.a(callback), executor);
  }
}
