/*
 * Adapts a Future to StatusCheck: each isReady() call tries cancel(true), which interrupts a
 * running task, and reports whether that cancellation took effect.
 */
package com.google.android.libraries.navigation.internal.network;

final class FutureCanceller implements com.google.android.libraries.navigation.internal.rpc.StatusCheck {

    private final java.util.concurrent.Future<?> cancel;

    public FutureCanceller(java.util.concurrent.Future<?> future) {
        this.cancel = future;
    }

    @Override
    public final boolean isReady() {
        return this.cancel.cancel(true);
    }
}
