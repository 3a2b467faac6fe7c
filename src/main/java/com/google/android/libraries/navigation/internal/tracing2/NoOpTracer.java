/*
 * Tracer that ignores its input: startSpan returns the shared no-op future and currentContext the
 * empty context, both taken from NoOpFactories.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;
import com.google.android.libraries.navigation.internal.diagnostics.DiagnosticsProto.DiagnosticsEnvelope;

public final class NoOpTracer implements Tracer {
    /**
     * Single shared instance; the int passed to its constructor is ignored.
     */
    public static final NoOpTracer INSTANCE = new NoOpTracer(0);

    private NoOpTracer() {
    }

    @Override
    public final ListenableFuture<Void> startSpan(DiagnosticsEnvelope diagnosticsEnvelope) {
        return NoOpFactories.noOpSpan();
    }

    @Override
    public final TraceContext currentContext() {
        return NoOpFactories.emptyContext();
    }

    public NoOpTracer(int i) {
    }
}
