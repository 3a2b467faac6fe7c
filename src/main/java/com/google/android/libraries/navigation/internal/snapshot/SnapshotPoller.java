/*
 * Runs a periodic fetch only while at least one listener is registered. addListener schedules
 * PollTask at a fixed rate when the first listener arrives, and removeListener cancels it when the
 * last one leaves. Each tick calls the subclass's fetchSnapshot and passes any non-null result to
 * every listener. Listener changes and each tick all run under the poller's own monitor, so
 * adding, removing and delivery never interleave.
 */
package com.google.android.libraries.navigation.internal.snapshot;

import com.google.android.libraries.navigation.internal.ys.d;

import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.TimeUnit;

public abstract class SnapshotPoller<T> {
    private final int intervalMillis;
    /**
     * One Runnable reused for every schedule, so a restart after cancellation schedules the same
     * task again.
     */
    private final PollTask pollTask;
    public final Set<SnapshotListener<T>> listeners;
    /**
     * Non-null while a repeating task is scheduled; startPolling and stopPolling check it to avoid
     * scheduling twice.
     */
    private ScheduledFuture<?> pollFuture;
    private static final String tag = "a";
    private ScheduledExecutorService executor;

    public SnapshotPoller(ScheduledExecutorService executorService, int intervalMillis) {
        this.executor = executorService;
        this.pollTask = new PollTask();
        this.intervalMillis = intervalMillis;
        this.listeners = new HashSet<>();
    }

    private final synchronized void stopPolling() {
        // Cancels only when no listeners remain; clearing the future lets a later addListener
        // schedule anew.
        if (pollFuture != null && listeners.isEmpty()) {
            pollFuture.cancel(true);
            pollFuture = null;
        }
    }

    public abstract T fetchSnapshot();

    public final synchronized void addListener(SnapshotListener<T> listener) {
        d.a(listener != null, "SnapshotListener should not be null.");
        // A set ignores an equal listener added twice, and startPolling then returns early because
        // a task is already scheduled.
        listeners.add(listener);
        startPolling();
    }

    public final synchronized void removeListener(SnapshotListener<T> listener) {
        d.a(listener != null, "SnapshotListener should not be null.");
        // Removing an unknown listener leaves the schedule untouched.
        if (!listeners.remove(listener)) {
            return;
        }
        stopPolling();
    }

    public SnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
        // A null factory means the executors' default thread factory; either way a new
        // single-thread scheduled executor is created.
        this(threadFactory == null
                ? Executors.newSingleThreadScheduledExecutor()
                : Executors.newSingleThreadScheduledExecutor(threadFactory),
                intervalMillis);
    }

    private final synchronized void startPolling() {
        if (pollFuture != null || listeners.isEmpty()) {
            return;
        }
        // Initial delay 0 makes the first fetch happen right away. Fixed-rate runs never overlap,
        // so a slow fetch delays later ticks rather than running them at the same time.
        pollFuture = executor.scheduleAtFixedRate(pollTask,
                0L,
                intervalMillis,
                TimeUnit.MILLISECONDS);
    }

    public interface SnapshotListener<T> {
        void onSnapshot(T snapshot);
    }

    public final class PollTask implements Runnable {

        @Override
        public final void run() {
            synchronized (SnapshotPoller.this) {
                // Rechecked because a tick may start after the last listener was removed, before
                // cancellation took effect.
                if (!listeners.isEmpty()) {
                    T snapshot = null;
                    try {
                        snapshot = fetchSnapshot();
                    } catch (Exception e) {
                        // Ignore and just don't update the results
                    }
                    if (snapshot != null) {
                        // Hand the snapshot to every registered listener
                        for (SnapshotListener<T> listener : new HashSet<>(listeners)) {
                            listener.onSnapshot(snapshot);
                        }
                    }
                }
            }
        }
    }
}
