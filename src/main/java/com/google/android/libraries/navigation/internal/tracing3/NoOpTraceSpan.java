/*
 * Used when no tracing is active: track returns the very future it was given, close does nothing,
 * and toString reports NO_OP.
 */
package com.google.android.libraries.navigation.internal.tracing3;

import com.google.android.libraries.navigation.internal.abh.ba_2;

/** Tracing scope that does not do anything. */
final class NoOpTraceSpan implements TraceSpan {

  public NoOpTraceSpan() {}

  @Override
  public final <V, T extends ba_2<V>> T track(T future) {
    return future;
  }

  @Override
  public final void close() {
    return;
  }

  @Override
  public final String toString() {
    return "NO_OP";
  }
}
