package com.google.android.libraries.navigation.internal.listeners;

import com.google.android.libraries.navigation.internal.common.ListenerConsumer;
import com.google.android.libraries.navigation.internal.collect.ImmutableMap;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;

/**
 * Listeners are keyed by equals and hashCode, so two equal listeners count as one registration.
 */
public final class ListenerRegistry<T> {

    /** Registered listeners. */
    private final HashMap<T, ListenerHandle<T>> listeners = new HashMap<>();

    public ListenerRegistry() {
    }

    /**
     * Register a listener to be notified on a specific thread.
     */
    public final void register(T listener, Executor executor) {
        ListenerHandle<T> report = new ListenerHandle<>(listener, executor);
        synchronized (this) {
            // Insert the listener, making sure we are not double registering it.
            if (listeners.put(listener, report) != null) {
                throw new IllegalArgumentException("Listener is already registered.");
            }
        }
    }

    /** Notifies all registered listeners. */
    public final void notifyAll(ListenerConsumer<T> notify) {
        ImmutableMap<T, ListenerHandle<T>> clone;
        synchronized (this) {
            // Use a clone to iterate over the listener list without holding a lock.
            clone = ImmutableMap.copyOf(listeners);
        }

        for (Map.Entry<T, ListenerHandle<T>> entry : clone.entrySet()) {
            entry.getValue().dispatch(notify);
        }
    }

    /**
     * Unregister a listener.
     */
    public final void unregister(T listener) {
        // Work to remove the listener from the set while in the lock.
        ListenerHandle<T> handle;
        synchronized (this) {
            // Unregistering a listener that is not registered does nothing.
            handle = listeners.remove(listener);
        }

        // Cancel the removed listener handle after the lock has been released.
        if (handle != null) {
            // Cancelling keeps notifications already queued on the listener's executor from
            // reaching it.
            handle.cancel();
        }
    }
}
