/*
 * Polls every 3000 ms and hands each registered listener the value b_2.b() returns. SnapshotPoller
 * does the scheduling and listener bookkeeping; this class supplies only the snapshot.
 */
package com.google.android.libraries.navigation.internal.pollers;

import com.google.android.libraries.navigation.internal.snapshot.SnapshotPoller;
import com.google.android.libraries.navigation.internal.xd.b_2;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class DefaultSnapshotPoller extends SnapshotPoller<b_2> {
    public DefaultSnapshotPoller(ScheduledExecutorService executorService) {
        this(executorService, 3000);
    }

    private DefaultSnapshotPoller(ScheduledExecutorService executorService, int intervalMillis) {
        super(executorService, 3000);
    }

    /**
     * With no executor given, SnapshotPoller creates its own single-thread scheduled executor.
     */
    public DefaultSnapshotPoller() {
        this((ThreadFactory) null, 3000);
    }

    private DefaultSnapshotPoller(ThreadFactory threadFactory, int intervalMillis) {
        super((ThreadFactory) null, 3000);
    }

    @Override
    public final b_2 fetchSnapshot() {
        return createDefaultSnapshot();
    }

    /**
     * Locks this poller, which PollTask already holds when it calls fetchSnapshot, so the
     * reentrant lock adds no wait there.
     */
    private final synchronized b_2 createDefaultSnapshot() {
        return b_2.b();
    }
}
