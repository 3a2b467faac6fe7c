package com.google.android.libraries.navigation.internal.wt;

/**
 * Gives each thread its own pending queue on first use.
 */
final class ObserverQueueLocal extends ThreadLocal {
    @Override
    public final Object initialValue() {
        return new PendingQueue();
    }
}
