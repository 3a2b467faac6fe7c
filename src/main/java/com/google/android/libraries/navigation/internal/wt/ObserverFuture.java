/*
 * Base for observables. It keeps observers in registration order, each wrapped with its executor,
 * behind a read-write lock, and fans out notifications to them. dispatchObservers copies the
 * current observers into a per-thread queue under the read lock, then drains that queue outside
 * the lock. A per-thread dispatching flag is set while an observer's onChanged runs, and
 * dispatchObservers passes az.b the condition that this flag is false. Subclasses supply asFuture,
 * and whether that future is done decides if addObserver delivers to the new observer at once.
 */
package com.google.android.libraries.navigation.internal.wt;

import com.google.android.libraries.navigation.internal.aae.az;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

abstract class ObserverFuture<V> implements Observable<V> {
    /**
     * Per-thread queue, so dispatches running on different threads don't share pending entries.
     */
    private final ThreadLocal<PendingQueue<V>> observerQueues = new ObserverQueueLocal();
    private final ReadWriteLock lock = new ReentrantReadWriteLock();
    /**
     * LinkedHashMap keeps the notification order equal to the registration order.
     */
    private final Map<Observer<V>, ExecutorObserver<V>> observers = new LinkedHashMap();
    private final ThreadLocal<Boolean> dispatching = new DispatchingFlag();

    private final void addObserverLocked(Observer<V> observer, Executor executor) {
        az.a(observer);
        az.a(executor);
        this.lock.writeLock().lock();
        try {
            // A duplicate observer is rejected even if it comes with a different executor.
            if (this.observers.containsKey(observer)) {
                throw new IllegalArgumentException("Observer already added");
            }
            this.observers.put(observer, new ExecutorObserver<>(observer, executor));
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    public final void dispatchObservers() {
        az.b(!this.dispatching.get().booleanValue());
        this.lock.readLock().lock();
        try {
            for (Map.Entry<Observer<V>, ExecutorObserver<V>> entry : this.observers.entrySet()) {
                Observer<V> key = entry.getKey();
                if (key instanceof ThrowingObserver) {
                    throw new NoSuchMethodError();
                }
                this.observerQueues.get().enqueue(entry.getValue());
            }
        } finally {
            this.lock.readLock().unlock();
        }
        // Drained after the read lock is released, so executor.execute never runs under the lock.
        // An executor that ran onChanged inline while the read lock was held, with an observer
        // that then adds or removes observers, would block forever trying to take the write lock.
        this.observerQueues.get().drainTo(this);
    }

    @Override
    public final void addObserver(Observer<V> observer, Executor executor) {
        ExecutorObserver<V> executorObserver;
        this.lock.writeLock().lock();
        try {
            // The write lock is reentrant, so the nested acquisition in addObserverLocked
            // succeeds, and holding it across both steps means the lookup sees the entry just put.
            addObserverLocked(observer, executor);
            executorObserver = this.observers.get(observer);
        } finally {
            this.lock.writeLock().unlock();
        }
        // Checked after unlocking. An observer added before the value exists gets it later, from
        // dispatchObservers.
        if (asFuture().isDone() && executorObserver != null) {
            executorObserver.dispatch(this);
        }
    }

    @Override
    public final void addPendingObserver(Observer<V> observer, Executor executor) {
        // Only registers the observer; a value that is already available is not delivered until
        // the next dispatchObservers.
        addObserverLocked(observer, executor);
    }

    @Override
    public final void removeObserver(Observer<V> observer) {
        az.a(observer);
        this.lock.writeLock().lock();
        try {
            ExecutorObserver<V> executorObserver = this.observers.get(observer);
            if (executorObserver != null) {
                // Marking the entry removed stops tasks that dispatch has already posted from
                // calling onChanged.
                executorObserver.removed = true;
                this.observers.remove(observer);
            } else {
                throw new IllegalArgumentException("removeObserver can only be called after addObserver is called");
            }
        } finally {
            this.lock.writeLock().unlock();
        }
    }

    /**
     * ExecutorObserver calls this around each onChanged call.
     */
    public final void setDispatching(boolean z) {
        this.dispatching.set(Boolean.valueOf(z));
    }
}
