package com.google.android.libraries.navigation.internal.threading;

import com.google.android.libraries.navigation.internal.wr.OneShotCallback;
import com.google.android.libraries.navigation.internal.tracing.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.FutureCallback;
import com.google.common.util.concurrent.UncheckedExecutionException;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;

/** Various utilities for working with futures. */
public final class GmmFutures {
    /** Adds a {@link FutureCallback} to the list of callbacks on a {@code ListenableFuture} */
    public static <T> OneShotCallback<T> addCallback(
            ListenableFuture<T> future, ResultConsumer<? super T> callback, Executor executor) {
        // The consumer is wrapped so failures are logged rather than delivered to it, and the
        // wrapper is returned to the caller.
        final OneShotCallback<T> oneShotCallback =
                new OneShotCallback<>(new ConsumerFutureCallback<>(callback));
        // The returned wrapper is the one registered on the future, so callers keep a handle to
        // the exact callback.
        Futures.addCallback(future, oneShotCallback, executor);
        return oneShotCallback;
    }

    /** Creates a FutureCallback for ResultConsumer callback */
    public static <T> FutureCallback<T> toFutureCallback(ResultConsumer<T> callback) {
        // The returned callback delivers successes only; failures, including cancellation, are
        // dropped without logging.
        return new SuccessOnlyFutureCallback<>(callback);
    }

    /**
     * Waits for the completion of the given Future and returns the result.
     *
     * @throws InterruptedRuntimeException if interrupted before the result is available.
     * @throws UncheckedExecutionException if the computation threw an exception.
     */
    public static <V> V getUnchecked(Future<V> future) {
        try {
            return future.get();
        } catch (ExecutionException e) {
            // Unwraps ExecutionException so the thrown exception's cause is the computation's own
            // failure.
            throw new UncheckedExecutionException(e.getCause());
        } catch (InterruptedException e) {
            // Restores the interrupt flag, which catching InterruptedException clears, so callers
            // up the stack can still see it.
            Thread.currentThread().interrupt();
            throw new InterruptedRuntimeException(e);
        }
    }

    /** Add callback without the need to keep the future. */
    public static <T> void addCallbackNoFuture(ListenableFuture<T> future,
                                               ResultConsumer<? super T> callback,
                                               Executor executor) {
        // Same wrapping as addCallback, but no wrapper is returned.
        Futures.addCallback(future, new ConsumerFutureCallback<T>(callback), executor);
    }
}
