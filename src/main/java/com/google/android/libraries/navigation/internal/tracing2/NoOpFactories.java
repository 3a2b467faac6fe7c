/*
 * Hands out shared constants, TraceContext.EMPTY and ImmediateFutures.NULL_FUTURE, so no-op
 * tracing allocates nothing per call.
 */
package com.google.android.libraries.navigation.internal.tracing2;

import com.google.android.libraries.navigation.internal.concurrent.ImmediateFutures;
import com.google.android.libraries.navigation.internal.concurrent.ListenableFuture;

public final class NoOpFactories {
    public static TraceContext emptyContext() {
        return TraceContext.EMPTY;
    }

    public static ListenableFuture noOpSpan() {
        return ImmediateFutures.NULL_FUTURE;
    }
}
