/*
 * Wraps an ap_2 callback so that it is reached at most once. Whichever of the two a methods runs
 * first atomically takes and clears the delegate, and any later call, or any call after clear,
 * does nothing.
 */
package com.google.android.libraries.navigation.internal.wr;

import com.google.android.libraries.navigation.internal.abh.ap_2;

import java.util.concurrent.atomic.AtomicReference;

public final class OneShotCallback<T> implements ap_2<T> {
    private final AtomicReference<ap_2<T>> callback = new AtomicReference<>();

    public OneShotCallback(ap_2<T> futureCallback) {
        this.callback.set(futureCallback);
    }

    @Override
    public final void a(Throwable th) {
        ap_2<T> delegate = this.callback.getAndSet(null);
        if (delegate != null) {
            delegate.a(th);
        }
    }

    @Override
    public final void a(T t) {
        ap_2<T> delegate = this.callback.getAndSet(null);
        if (delegate != null) {
            delegate.a(t);
        }
    }

    /**
     * Drops the delegate so that no later call reaches it.
     */
    public final void clear() {
        this.callback.set(null);
    }
}
