/*
 * Keeps events that failed to upload: saveFailed writes them to an EventStore, and the requeue
 * methods load those inside an age and retry window back into the in-memory FailedEventQueue.
 * cleanupExpired deletes entries past the age limit and enqueues, per account, an h_2 record of
 * the deleted count. The age limit comes from settings field f in minutes, and the retry limit
 * from field g.
 */
package com.google.android.libraries.navigation.internal.nd;

import com.google.android.libraries.navigation.internal.aag.dq;
import com.google.android.libraries.navigation.internal.navconfig2.bs;
import com.google.android.libraries.navigation.internal.threading.bk_2;
import com.google.android.libraries.navigation.internal.navreport.h_2;

import java.util.Map;
import java.util.concurrent.TimeUnit;

class FailedEventManager {
    private static final com.google.android.libraries.navigation.internal.aai.d LOGGER = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/nd/t");
    private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
    /**
     * Created empty by the constructor; the cleanup and requeue methods add to it, and because it
     * is public, other code can drain it.
     */
    public final FailedEventQueue queue;
    private final com.google.android.libraries.navigation.internal.aht.a_2<bs> settings;
    private final EventStore eventStore;

    public FailedEventManager(com.google.android.libraries.navigation.internal.pz.b_2 clock,
            com.google.android.libraries.navigation.internal.aht.a_2<bs> settings, EventStore eventStore) {
        this.clock = clock;
        this.settings = settings;
        this.eventStore = eventStore;
        this.queue = new FailedEventQueue();
    }

    public void cleanupExpired() {
        bk_2.UI_THREAD.a(false);
        long maxAge = this.settings.a().f;
        // The horizon is the clock.b() value minus the age limit in milliseconds. With f = 60 and
        // clock.b() = 10,000,000, the horizon is 10,000,000 − 3,600,000 = 6,400,000, and that
        // value is what deleteExpired receives.
        long unixTimeHorizon = this.clock.b() - TimeUnit.MINUTES.toMillis(maxAge);
        for (Map.Entry<String, Integer> expiredQueue : this.eventStore.deleteExpired(unixTimeHorizon).entrySet()) {
            String accountName = expiredQueue.getKey();
            int nbExpired = expiredQueue.getValue().intValue();
            com.google.android.libraries.navigation.internal.aai.d.b.a("UserEvent3Store startupCleanup: Deleted %d expired events for account: %s.",
                    nbExpired, accountName.equals("") ? "signed out user" : accountName);
            this.queue.enqueue(accountName, new h_2(nbExpired, this.clock));
        }
    }

    private void requeueWindow(com.google.android.libraries.navigation.internal.ll.b_2<Long, Long, dq<EventStore.EventEntry>> rangedQuery) {
        bk_2.UI_THREAD.a(false);
        long retryCount = this.settings.a().g;
        long maxAge = this.settings.a().f;
        long unixTimeHorizon = this.clock.b() - TimeUnit.MINUTES.toMillis(maxAge);
        // The query receives the horizon first and the retry limit second; requeueAccount's lambda
        // maps them to loadEvents' second and third arguments in that order.
        dq<EventStore.EventEntry> activeEvents = rangedQuery.a(Long.valueOf(unixTimeHorizon), Long.valueOf(retryCount));
        int nbEvents = activeEvents.size();
        for (int i = 0; i < nbEvents; i++) {
            EventStore.EventEntry activeEvent = activeEvents.get(i);
            this.queue.enqueue(activeEvent.accountName(), activeEvent.event());
        }
        activeEvents.size();
    }

    public final void requeueAccount(com.google.android.libraries.navigation.internal.ix.e account) {
        requeueWindow((x, y) -> this.eventStore.loadEvents(account, x.longValue(), y.longValue()));
    }

    public final void requeueAll() {
        requeueWindow(this.eventStore::loadAllEvents);
    }

    public void saveFailed(com.google.android.libraries.navigation.internal.ix.e account,
            dq<com.google.android.libraries.navigation.internal.na.a_2> failedEvents) {
        bk_2.UI_THREAD.a(false);
        // Reopen the store if needed; nothing is saved while it stays closed.
        if (this.eventStore.closed) {
            this.eventStore.open();
        }
        if (!this.eventStore.closed) {
            this.eventStore.saveEvents(failedEvents, account);
            com.google.android.libraries.navigation.internal.aai.d.b.a("Saved %d failed events for account: %s.",
                    failedEvents.size(), account.f() ? "signed out user" : account.b());
        }
    }
}
