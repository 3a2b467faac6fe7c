/*
 * Turns a future's non-cancellation failure into an UnexpectedFailureException thrown from
 * onFailure, after first passing the throwable to cn_2.c; successes and cancellations are ignored.
 */
package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.aae.cn_2;
import com.google.common.util.concurrent.FutureCallback;

import java.util.concurrent.CancellationException;

/** A FutureCallback that always rethrows failures. */
final class RethrowingFutureCallback<T> implements FutureCallback<T> {
    @Override
    public final void onSuccess(T result) {
        // Nothing to do.
    }

    @Override
    public final void onFailure(Throwable t) {
        // Ignore cancellations.
        if (!(t instanceof CancellationException)) {
            cn_2.c(t);
            // The original throwable is kept as the cause of the thrown exception.
            throw new UnexpectedFailureException(t);
        }
    }
}
