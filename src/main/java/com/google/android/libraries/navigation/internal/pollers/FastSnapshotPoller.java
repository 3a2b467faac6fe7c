/*
 * Polls every 750 ms and hands each listener the value a_2.a() returns. SnapshotPoller runs the
 * schedule and keeps the listener set; this class supplies only the snapshot.
 */
package com.google.android.libraries.navigation.internal.pollers;

import com.google.android.libraries.navigation.internal.snapshot.SnapshotPoller;
import com.google.android.libraries.navigation.internal.xd.a_2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class FastSnapshotPoller extends SnapshotPoller<a_2> {
    public FastSnapshotPoller(ScheduledExecutorService executorService) {
        // Example: with one listener, snapshots are fetched at 0, 750 and 1500 ms after it is
        // added.
        this(executorService, 750);
    }

    private FastSnapshotPoller(ScheduledExecutorService executorService, int intervalMillis) {
        super(executorService, 750);
    }

    public FastSnapshotPoller() {
        this((ThreadFactory) null, 750);
    }

    private FastSnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
        super((ThreadFactory) null, 750);
    }

    @Override
    public final a_2 fetchSnapshot() {
        return createFastSnapshot();
    }

    /**
     * Synchronized on the poller, matching the lock PollTask holds around fetchSnapshot.
     */
    private final synchronized a_2 createFastSnapshot() {
        return a_2.a();
    }
}
