/*
 * Each combinator here checks the restricted-API permission on every call. If it is granted, the
 * work goes to the TracingFutures variant; otherwise it goes to the plain combinator a_2, g_2 or
 * ao_2 with the same arguments. The choice is made when a callback or function is registered, so
 * callbacks that are already attached keep the path chosen at that moment.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.abh.a_2;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ap_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.g_2;
import com.google.android.libraries.navigation.internal.abh.r_2;
import com.google.android.libraries.navigation.internal.tracedfutures.TracingFutures;
import com.google.android.libraries.navigation.internal.tracing3.Tracing;
import com.google.android.libraries.navigation.internal.zs.aq;

import java.util.concurrent.Executor;

/**
 * Basic utilities for working with futures, ensuring that traces are propagated across
 * callbacks and transforms when permitted.
 */
public final class FutureTransforms {

  public static <V> CallableSubmitter<V> combineAll(
      Iterable<? extends ba_2<? extends V>> futures) {
    // ao_2.a receives the iterable directly; the returned submitter only adds trace wrapping to
    // the callables later passed to submit.
    return new CallableSubmitter<V>(ao_2.a(futures));
  }

  public static <V, X extends Throwable> ba_2<V> catching(
      ba_2<? extends V> input,
      Class<X> exceptionType,
      r_2<? super X, ? extends V> fallback,
      Executor executor) {
    // Both branches receive identical arguments; only the tracing path wraps the fallback, so when
    // the permission is off the fallback runs without trace propagation.
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? TracingFutures.catching(input, exceptionType, fallback, executor)
        : a_2.a(input, exceptionType, fallback, executor);
  }

  public static <K, V> ba_2<V> transform(
      ba_2<K> inputFuture,
      ai_2<? super K, ? extends V> transform,
      Executor executor) {
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? TracingFutures.transform(inputFuture, transform, executor)
        : g_2.a(inputFuture, transform, executor);
  }

  public static <K, V> ba_2<V> transformAsync(
      ba_2<K> inputFuture,
      r_2<? super K, ? extends V> transform,
      Executor executor) {
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? TracingFutures.transformAsync(inputFuture, transform, executor)
        : g_2.a(inputFuture, transform, executor);
  }

  public static <V> void addCallback(
      ba_2<V> future, ap_2<? super V> callback, Executor executor) {
    if (Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)) {
      TracingFutures.addCallback(future, callback, executor);
    } else {
      ao_2.a(future, callback, executor);
    }
  }
}
