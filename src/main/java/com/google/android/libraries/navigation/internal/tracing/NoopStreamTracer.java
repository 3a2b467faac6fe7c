/*
 * ClientStreamTracer that overrides no callbacks; TracingTransportFactory hands one out for each
 * stream after its first.
 */
package com.google.android.libraries.navigation.internal.tracing;

import com.google.android.libraries.navigation.internal.ahc.ClientStreamTracer;

/**
 * A no-op stream tracer.
 */
final class NoopStreamTracer extends ClientStreamTracer {
  public NoopStreamTracer() {
  }
}
