package com.google.android.libraries.navigation.internal.compass;

import com.google.android.libraries.navigation.ListenableResultFuture;
import com.google.android.libraries.navigation.internal.concurrent.AbstractResultFuture;
import com.google.android.libraries.navigation.internal.futures.CallbackFuture;
import com.google.android.libraries.navigation.internal.futures.DefaultExecutor;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An implementation of
 * {@link com.google.android.libraries.navigation.ListenableResultFuture}
 * that delegates to a {@link CallbackFuture}.
 *
 * @param <T> the type of the result
 */
public final class ResultFuture<T> extends AbstractResultFuture<T> implements ListenableResultFuture<T> {

    private final CallbackFuture<T> delegate;

    /**
     * Creates a new {@link CallbackFuture} with the given {@link Executor}.
     *
     * @param executor the executor passed to the delegate future
     */
    private ResultFuture(Executor executor) {
        // The constructor is private, so instances can only be obtained through create().
        this.delegate = new CallbackFuture<>(executor);
    }

    @Override
    public final T get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }

    @Override
    public final T get(long timeout, TimeUnit unit)
            throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }

    /**
     * Creates a new {@link ResultFuture} instance.
     *
     * @param <T> the type of the result
     * @return a new {@link ResultFuture} instance
     */
    public static <T> ResultFuture<T> create() {
        // Every future created by this factory delivers its callbacks on the shared default
        // executor.
        return new ResultFuture<>(DefaultExecutor.INSTANCE);
    }

    @Override
    public final boolean set(T result) {
        // The return value comes straight from the delegate; it reports whether this call
        // completed the future.
        return delegate.set(result);
    }

    @Override
    public final boolean cancel(boolean mayInterruptIfRunning) {
        return delegate.cancel(mayInterruptIfRunning);
    }

    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }

    @Override
    public final void setOnResultListener(ListenableResultFuture.OnResultListener<T> listener) {
        // Each call adds another callback rather than replacing one, so registering twice notifies
        // both listeners.
        delegate.addCallback(new ResultListenerAdapter<>(listener));
    }
}
