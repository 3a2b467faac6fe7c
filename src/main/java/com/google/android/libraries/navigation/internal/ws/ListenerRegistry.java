/*
 * Keeps each listener together with the Executor it must be called on, and on dispatch runs a
 * consumer for every registered listener on that listener's own executor. Every access to the map
 * is synchronized on the registry. dispatch builds a dt from the map while holding the lock, then
 * walks it and posts the work outside the lock.
 */
package com.google.android.libraries.navigation.internal.ws;

import com.google.android.libraries.navigation.internal.aae.bi_2;
import com.google.android.libraries.navigation.internal.aag.dt;
import com.google.android.libraries.navigation.internal.aag.lt;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

public final class ListenerRegistry<T> {
    private final HashMap<T, Executor> executors = new HashMap<>();

    public final synchronized int size() {
        return this.executors.size();
    }

    public final synchronized void clear() {
        this.executors.clear();
    }

    public final synchronized void register(T t, Executor executor) {
        // Registering the same listener again with the same Executor instance is allowed;
        // registering it with a different executor throws IllegalArgumentException.
        Executor previous = this.executors.put(t, executor);
        if (previous != null && previous != executor) {
            throw new IllegalArgumentException("Listener already registered with different executor.");
        }
    }

    public final void dispatch(bi_2<T> listenerConsumer) {
        dt snapshot;
        synchronized (this) {
            snapshot = dt.a(this.executors);
        }
        lt unmodifiableIterator = (lt) snapshot.entrySet().iterator();
        while (unmodifiableIterator.hasNext()) {
            Map.Entry entry = (Map.Entry) unmodifiableIterator.next();
            T t = (T) entry.getKey();
            ((Executor) entry.getValue()).execute(new Runnable() {
                @Override
                public final void run() {
                    // Runs on the listener's executor, so the consumer may run after dispatch
                    // returns and on another thread.
                    listenerConsumer.a(t);
                }
            });
        }
    }

    public final synchronized void unregister(T t) {
        this.executors.remove(t);
    }
}
