package com.google.android.libraries.navigation.internal.curvular;

import java.io.Closeable;

/**
 * Stateless Closeable whose close ends the innermost open androidx trace section.
 */
final class TraceSection implements Closeable {
  public TraceSection() {
  }

  @Override
  public final void close() {
    androidx.tracing.Trace.endSection();
  }
}
