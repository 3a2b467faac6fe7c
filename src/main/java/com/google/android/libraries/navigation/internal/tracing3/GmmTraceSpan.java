/*
 * Adapts an n_2 span to TraceSpan: track and close are forwarded straight to it, and toString is
 * built from span.a().
 */
package com.google.android.libraries.navigation.internal.tracing3;

import androidx.compose.foundation.b_2;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.zs.n_2;

/** Implementation of a tracer span backed by the GMM tracing infrastructure. */
final class GmmTraceSpan implements TraceSpan {
  private final n_2 span;

  public GmmTraceSpan(n_2 span) {
    this.span = span;
  }

  @Override
  public final String toString() {
    return b_2.b("GMM SpanEndSignal: ", span.a());
  }

  @Override
  public final <V, T extends ba_2<V>> T track(T future) {
    // Returns whatever span.a gives back for the future, typed as the caller's own future type.
    return span.a(future);
  }

  @Override
  public final void close() {
    span.close();
  }
}
