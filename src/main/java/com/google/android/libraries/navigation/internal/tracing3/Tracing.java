/*
 * Picks the kind of span for each begin call. It returns a GmmTraceSpan when al_2.a reports the
 * restricted-API permission. Otherwise it returns a platform section when androidx tracing is
 * enabled, and the shared no-op span when it is not. The object-based helpers build the span name
 * from a TraceKeyProvider key or from the owner's class.
 */
package com.google.android.libraries.navigation.internal.tracing3;

import geometry.HashUtils;

import androidx.tracing.Trace;

import com.google.android.libraries.navigation.internal.xl.ar;
import com.google.android.libraries.navigation.internal.zs.al_2;
import com.google.android.libraries.navigation.internal.zs.aq;

/** Utilities for starting trace spans. */
public final class Tracing {
  private static final TraceSpan noOpSpan = new NoOpTraceSpan();

  public static final TraceSpan begin(String name) {
    return al_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? beginTraced(name)
        : androidx.tracing.Trace.isEnabled() ? NonTikTokTraceSpan.begin(name) : noOpSpan;
  }

  public static final TraceSpan beginForObject(String prefix, Object owner) {
    return owner instanceof TraceKeyProvider
        ? beginWithKey(prefix, ((TraceKeyProvider) owner).getTraceKey())
        : beginWithClass(prefix, owner.getClass());
  }

  private static final TraceSpan beginTraced(String name) {
    return new GmmTraceSpan(
        al_2.a(name, aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS));
  }

  public static final TraceSpan beginWithKey(String prefix, ar owner) {
    return al_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? beginTraced(HashUtils.concat(prefix, String.valueOf(owner)))
        : Trace.isEnabled() ? NonTikTokTraceSpan.begin(HashUtils.concat(prefix, String.valueOf(owner))) : noOpSpan;
  }

  private static final <T> TraceSpan beginWithClass(String prefix, Class<T> owner) {
    // The GMM path names the span with the fully qualified class name and the platform path with
    // the simple name: for an owner class a.b.Foo, these are prefix with a.b.Foo and prefix with
    // Foo.
    return al_2.a(aq.I_HAVE_PERMISSION_TO_USE_RESTRICTED_APIS)
        ? beginTraced(HashUtils.concat(prefix, owner.getName()))
        : Trace.isEnabled()
            ? NonTikTokTraceSpan.begin(HashUtils.concat(prefix, owner.getSimpleName()))
            : noOpSpan;
  }

  public static final TraceSpan beginWithOwner(String prefix, Object owner) {
    // Unlike beginForObject, an owner that is not a provider never gets a GmmTraceSpan here,
    // because the permission is not checked. A null owner throws NullPointerException only when
    // tracing is enabled; otherwise the no-op span is returned.
    return owner instanceof TraceKeyProvider
        ? beginWithKey(prefix, ((TraceKeyProvider) owner).getTraceKey())
        : Trace.isEnabled() ? NonTikTokTraceSpan.begin(HashUtils.concat(prefix, owner.getClass().getSimpleName())) : noOpSpan;
  }

  /** Returns whether the given restricted API permission is granted. */
  public static boolean isRestrictedApiAllowed(aq permission) {
    return al_2.a(permission);
  }
}
