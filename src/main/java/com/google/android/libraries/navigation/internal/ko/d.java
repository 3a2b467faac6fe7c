/*
 * Future callback that a_2 attaches before starting the request. When the future fails with
 * CancellationException it cancels the engine request; a normal result is ignored.
 */
package com.google.android.libraries.navigation.internal.ko;

import com.google.android.libraries.navigation.internal.abh.ap_2;

import java.util.concurrent.CancellationException;

import oo.n_2;

/**
 * Cancels the on-going request when the result future is cancelled.
 */
final class d implements ap_2 {
    private final n_2 a;

    public d(n_2 request) {
        this.a = request;
    }

    @Override
    public final void a(Object response) {
    }

    @Override
    public final void a(Throwable t) {
        // If the rpc client-side future was cancelled, try to cancel the on-going request.
        if (t instanceof CancellationException) {
            this.a.a();
        }
    }
}
