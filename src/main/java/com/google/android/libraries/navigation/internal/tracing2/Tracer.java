/*
 * Tracing contract for starting spans from diagnostics envelopes and reading the current context;
 * NO_OP exposes NoOpTracer.INSTANCE for callers that need no tracing.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope;

public interface Tracer {
    public static final Tracer NO_OP = NoOpTracer.INSTANCE;

    TraceContext currentContext();

    ListenableFuture<Void> startSpan(DiagnosticsEnvelope diagnosticsEnvelope);
}
