/*
 * Marks platform trace sections through androidx.tracing.Trace, and every begin call returns the
 * same stateless shared instance.
 */
package com.google.android.libraries.navigation.internal.tracing3;

import com.google.android.libraries.navigation.internal.abh.ba_2;

final class NonTikTokTraceSpan implements TraceSpan {

  public static final NonTikTokTraceSpan begin(String name) {
    // Names longer than 127 characters are cut to their first 127 to fit the platform section-name
    // limit, so a 200-character name keeps its first 127.
    androidx.tracing.Trace.beginSection(name.length() > 127 ? name.substring(0, 127) : name);
    return instance;
  }

  private NonTikTokTraceSpan() {}

  @Override
  public final <V, T extends ba_2<V>> T track(T future) {
    return future;
  }

  @Override
  public final void close() {
    androidx.tracing.Trace.endSection();
  }

  @Override
  public final String toString() {
    return "NonTikTokGmmSpan";
  }

  private static final NonTikTokTraceSpan instance = new NonTikTokTraceSpan();
}
