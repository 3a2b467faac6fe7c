/*
 * Fans events out to two UploadListeners and periodically asks them to upload. dispatch enqueues
 * each event on both listeners with a priority chosen from the event. start schedules two
 * recurring tasks that call upload(HIGH) and upload(LOWEST), and stop cancels them and runs one
 * last LOWEST pass on the executor. Every upload pass is skipped unless flag R is enabled.
 */
package com.google.android.libraries.navigation.internal.nd;

import android.accounts.Account;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.aag.em_2;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.navconfig2.bs;

import java.util.Iterator;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

final class UploadScheduler implements Scheduler {
    private ScheduledFuture<?> highPriorityTask;
    /**
     * Listener order is inBandSender, then oobSender, so each dispatch and each upload pass
     * reaches the in-band one first.
     */
    private final em_2<UploadListener> listeners;
    private ScheduledFuture<?> lowPriorityTask;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bs> settings;
    private final bf executor;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags;

    public UploadScheduler(UploadListener oobSender, UploadListener inBandSender, bf executor,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings,
            com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.kw.f_2> flags) {
        this.executor = executor;
        this.settings = settings;
        this.flags = flags;
        this.listeners = em_2.a(inBandSender, oobSender);
    }

    @Override
    public final void dispatch(com.google.android.libraries.navigation.internal.ix.e account,
            com.google.android.libraries.navigation.internal.na.a_2 event) {
        // Checks the account as given; the assertion rejects accounts for which g() holds.
        com.google.android.libraries.navigation.internal.ix.e safeAccount = account;
        az.b(!safeAccount.g());
        Iterator<UploadListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            it.next().enqueue(safeAccount, event, event.g() ? Priority2.HIGH : Priority2.LOWEST);
        }
    }

    @Override
    public final void stop() {
        ScheduledFuture<?> future = this.highPriorityTask;
        if (future != null) {
            // cancel(false) does not interrupt a notification already running, so stop may overlap
            // a pass in progress.
            future.cancel(false);
        }
        ScheduledFuture<?> future2 = this.lowPriorityTask;
        if (future2 != null) {
            future2.cancel(false);
        }
        // Submitted after both cancels, so one more LOWEST pass still runs, subject to the same
        // flag check.
        this.executor.execute(() -> notifyListeners(Priority2.LOWEST));
    }

    private final void notifyListeners(Priority2 priority) {
        // The flag is read on every pass rather than once, so toggling it takes effect on the next
        // tick.
        if (!this.flags.a().b(com.google.android.libraries.navigation.internal.kw.k.R)) {
            return;
        }
        Iterator<UploadListener> it = this.listeners.iterator();
        while (it.hasNext()) {
            UploadListener listener = it.next();
            listener.upload(priority);
        }
    }

    @Override
    public final void start() {
        ScheduledFuture<?> future = this.highPriorityTask;
        // Reschedules only when no task exists or the old one is done, so repeated start calls do
        // not stack duplicate tasks.
        if (future == null || future.isDone()) {
            // High priority uses 200 ms for both timing arguments; the low priority task below
            // uses 81 seconds for both.
            this.highPriorityTask = this.executor.a(() -> notifyListeners(Priority2.HIGH), 200L, 200L, TimeUnit.MILLISECONDS);
        }
        ScheduledFuture<?> future2 = this.lowPriorityTask;
        if (future2 == null || future2.isDone()) {
            this.lowPriorityTask = this.executor.a(() -> notifyListeners(Priority2.LOWEST), 81L, 81L, TimeUnit.SECONDS);
        }
    }
}
