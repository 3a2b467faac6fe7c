/*
 * Pairs an Observer with the Executor it is notified on. dispatch posts a task that calls
 * onChanged, with the dispatching flag set for that thread, unless the pair was removed in the
 * meantime.
 */
package com.google.android.libraries.navigation.internal.wt;

import java.util.concurrent.Executor;

final class ExecutorObserver<T> {
    /**
     * Volatile because removeObserver sets it on one thread while tasks posted to the executor
     * read it on another.
     */
    public volatile boolean removed = false;
    private final Observer<T> observer;
    private final Executor executor;

    public ExecutorObserver(Observer<T> observer, Executor executor) {
        this.observer = observer;
        this.executor = executor;
    }

    public final void dispatch(ObserverFuture<T> observerFuture) {
        this.executor.execute(() -> {
            if (!this.removed) {
                observerFuture.setDispatching(true);
                try {
                    this.observer.onChanged(observerFuture);
                } finally {
                    // The finally block clears the flag even when onChanged throws.
                    observerFuture.setDispatching(false);
                }
            }
        });
    }
}
