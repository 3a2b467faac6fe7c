/*
 * Per-thread FIFO of ExecutorObservers waiting to be dispatched. drainTo polls until the queue is
 * empty and posts each entry to its executor with the given ObserverFuture.
 */
package com.google.android.libraries.navigation.internal.wt;

import java.util.ArrayDeque;
import java.util.Queue;

final class PendingQueue<T> {
    private final Queue<ExecutorObserver<T>> queue = new ArrayDeque();

    public final void drainTo(ObserverFuture<T> observerFuture) {
        while (true) {
            // poll returns null when the queue is empty, which ends the loop.
            ExecutorObserver<T> next = this.queue.poll();
            if (next != null) {
                next.dispatch(observerFuture);
            } else {
                return;
            }
        }
    }

    public final void enqueue(ExecutorObserver<T> executorObserver) {
        this.queue.offer(executorObserver);
    }
}
