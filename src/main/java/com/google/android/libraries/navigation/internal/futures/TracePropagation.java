/*
 * Helpers that save and restore the attached trace context, and that wrap suppliers, runnables and
 * callables through ae_2.a; each wrapper returns its input unchanged when the restricted-API
 * permission is not granted.
 */
package com.google.android.libraries.navigation.internal.futures;

import com.google.android.libraries.navigation.internal.aae.cg_2;
import com.google.android.libraries.navigation.internal.tracing3.Tracing;
import com.google.android.libraries.navigation.internal.zs.ac_2;
import com.google.android.libraries.navigation.internal.zs.ae_2;
import com.google.android.libraries.navigation.internal.zs.al_2;
import com.google.android.libraries.navigation.internal.zs.aq;
import com.google.android.libraries.navigation.internal.zs.o_2;

import java.util.concurrent.Callable;

/** Shared recurring operations on tracing that share preconditions and validations. */
public final class TracePropagation {

  /** Detaches the current trace context; closing the result attaches the previous one again. */
  public static final ac_2 scopeSnapshot() {
    o_2 previous = al_2.a((o_2) null, aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
    // Each lambda captures its own saved value, so nested snapshots must be closed inner first. If
    // an outer snapshot saved X and an inner one then saved null, closing the outer before the
    // inner leaves null attached.
    return () -> al_2.a(previous, aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS);
  }

  public static <V> cg_2<V> wrapFuture(cg_2<V> supplier) {
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? ae_2.a(supplier)
        : supplier;
  }

  public static Runnable wrapRunnable(Runnable runnable) {
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? ae_2.a(runnable)
        : runnable;
  }

  public static <V> Callable<V> wrapCallable(Callable<V> callable) {
    return Tracing.isRestrictedApiAllowed(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? ae_2.a(callable)
        : callable;
  }
}
