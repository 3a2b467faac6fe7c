/*
 * Keeps client parameters fresh by running at most one fetch task at a time through the fetcher
 * and handing each successful response to the update callback. initialize must be called first: it
 * stores the callback, account and locale, derives the refresh interval, schedules the first fetch
 * and starts the account, locale and server-reset listeners. Those listeners then request
 * immediate fetches whenever their input changes. A completed fetch schedules the next one a full
 * interval later, while a failed one is retried after a growing delay. Scheduler state is guarded
 * by lock, and callback delivery is ordered under a separate callbackLock.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import com.google.android.libraries.navigation.internal.aae.au;
import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.clientparameters.j_2;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Schedules periodic fetches through the fetcher and hands each response to the update callback.
 */
class RefreshScheduler {
    /**
     * Upper bound on the refresh interval: initialize clamps the minutes value from settings to
     * this, so a setting of 480 minutes (28,800,000 ms) becomes 21,600,000 ms.
     */
    private static final long MAX_REFRESH_MILLIS = TimeUnit.HOURS.toMillis(6);
    public static final com.google.android.libraries.navigation.internal.aai.d LOGGER = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/jv/bl");
    private final com.google.android.libraries.navigation.internal.js.h_2 settings;
    private final com.google.android.libraries.navigation.internal.abh.bf executor;
    private final com.google.android.libraries.navigation.internal.pz.b_2 clock;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metrics;
    private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lb.n_2> startupDispatcher;
    private final j_2 fetcher;
    /**
     * Monitor guarding account, locale, pendingTask, lastRefreshTime, updateCount,
     * serverTimestamp, retryDelayMillis and state; the inner listeners lock it through getLock,
     * and scheduleUpdate can re-enter it from their callbacks because Java monitors are reentrant.
     */
    private final Object lock = new Object();
    /**
     * Set by initialize and read by handleResponse when delivering a response; it stays null until
     * then.
     */
    private RefreshScheduler.UpdateCallback callback = null;
    private com.google.android.libraries.navigation.internal.ix.e account = com.google.android.libraries.navigation.internal.ix.e.a;
    private Locale locale = null;
    /**
     * The one task that is scheduled or fetching; scheduleUpdate cancels and replaces it, and
     * handleResponse clears it once its response arrives.
     */
    private UpdateTask pendingTask = null;
    /**
     * Clock time in milliseconds of the last successful response; 0 means none, which makes
     * timeUntilRefresh return 0 so the next fetch runs at once.
     */
    private long lastRefreshTime = 0;
    /**
     * Counts successful responses under lock; each response takes the next value, and
     * deliveredUpdateCount records the highest one passed to the callback.
     */
    private int updateCount = 0;
    /**
     * Newest known server timestamp: seeded from settings.a() in initialize and replaced by field
     * e of a response when bit 4 of its b is set; server reset signals are compared against it.
     */
    private long serverTimestamp = 0;
    private boolean suspended = false;
    /**
     * Delay before the next retry after a failed fetch: starts at 10,000 ms, grows by 10% per
     * failure up to 1,800,000 ms, and returns to 10,000 ms after any successful response.
     */
    private int retryDelayMillis = 10000;
    /**
     * Time between successful refreshes, set by initialize; it is 0 before that.
     */
    private long refreshIntervalMillis;
    private final Object callbackLock = new Object();
    /**
     * Guarded by callbackLock rather than lock, so the callback runs without holding the scheduler
     * lock.
     */
    private int deliveredUpdateCount = 0;
    /**
     * STOPPED until either start() runs before initialize (PENDING_IMMEDIATE_UPDATE_ON_START) or
     * initialize completes (STARTED).
     */
    private RefreshScheduler.State2 state = RefreshScheduler.State2.STOPPED;
    /**
     * Listeners are started in list order by initialize and stopped by finalize.
     */
    private final List<RefreshScheduler.Lifecycle2> listeners;

    /**
     * Watches the account observable and triggers an immediate fetch when the new value differs
     * from the stored account.
     */
    public class AccountListener implements RefreshScheduler.Lifecycle2, com.google.android.libraries.navigation.internal.wt.j_2<com.google.android.libraries.navigation.internal.ix.e> {
        private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> accountProvider;

        public AccountListener(com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> provider) {
            this.accountProvider = provider;
        }

        /**
         * The new value is read before taking the lock; an unchanged account, as judged by au.a,
         * returns without scheduling anything.
         */
        @Override
        public void a(com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.ix.e> observable) {
            com.google.android.libraries.navigation.internal.ix.e value = observable.c();
            synchronized (RefreshScheduler.getLock(RefreshScheduler.this)) {
                if (au.a(RefreshScheduler.getAccount(RefreshScheduler.this), value)) {
                    return;
                }
                RefreshScheduler.setAccount(RefreshScheduler.this, value);
                RefreshScheduler.getAccount(RefreshScheduler.this).c();
                // Runs while holding lock; scheduleUpdate takes the same monitor again and
                // replaces any pending task with one for the new account.
                RefreshScheduler.scheduleUpdateNow(RefreshScheduler.this, 0L, "account change");
            }
        }

        @Override
        public final void start() {
            // Registers this listener with the observable returned by b() on the account provider;
            // stop() removes it from the same observable.
            this.accountProvider.a().b().a(this, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
        }

        @Override
        public final void stop() {
            this.accountProvider.a().b().a(this);
        }
    }

    /**
     * Registers a LocaleChangeReceiver for locale-change broadcasts and turns each one into an
     * immediate fetch when the language or country differs.
     */
    public class LocaleListener implements RefreshScheduler.Lifecycle2 {
        private final Context context;
        private BroadcastReceiver receiver;

        public LocaleListener(Context context) {
            this.context = context;
            this.receiver = null;
        }

        private void onLocaleChanged(Locale locale) {
            synchronized (RefreshScheduler.getLock(RefreshScheduler.this)) {
                // Only language and country are compared: en_US to en_GB schedules a fetch, while
                // a change that keeps both, such as a different variant, is ignored.
                if (!RefreshScheduler.getLocale(RefreshScheduler.this).getLanguage().equals(locale.getLanguage()) || !RefreshScheduler.getLocale(RefreshScheduler.this).getCountry().equals(locale.getCountry())) {
                    RefreshScheduler.setLocale(RefreshScheduler.this, locale);
                    // stop() only records a metric event; scheduleUpdate then cancels the pending
                    // task and replaces it with one for the new locale.
                    RefreshScheduler.this.stop();
                    RefreshScheduler.scheduleUpdateNow(RefreshScheduler.this, 0L, "locale change");
                }
            }
        }

        /**
         * Both start and stop synchronize on this listener, not on the scheduler lock; stop
         * unregisters the receiver only if one is registered, then clears the reference.
         */
        @Override
        public final synchronized void stop() {
            BroadcastReceiver broadcastReceiver = this.receiver;
            if (broadcastReceiver != null) {
                this.context.unregisterReceiver(broadcastReceiver);
                this.receiver = null;
            }
        }

        @Override
        public final synchronized void start() {
            LocaleChangeReceiver localeChangeReceiver = new LocaleChangeReceiver(this);
            this.receiver = localeChangeReceiver;
            this.context.registerReceiver(localeChangeReceiver, new IntentFilter("android.intent.action.LOCALE_CHANGED"));
        }

        /**
         * Static bridge that lets LocaleChangeReceiver reach the private onLocaleChanged.
         */
        public static void notifyLocaleChanged(LocaleListener localeListener, Locale locale) {
            localeListener.onLocaleChanged(locale);
        }
    }

    /**
     * Observes server reset signals and fetches immediately when a signal carries a timestamp
     * newer than serverTimestamp.
     */
    public class ServerResetListener implements RefreshScheduler.Lifecycle2, com.google.android.libraries.navigation.internal.wt.j_2<com.google.android.libraries.navigation.internal.adu.a_2> {
        /**
         * signalCount counts every notification, including null values, while resetCount counts
         * only those that scheduled a fetch.
         */
        private long signalCount = 0;
        private long resetCount = 0;
        private final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> resetSignalProvider;

        public ServerResetListener(com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> provider) {
            this.resetSignalProvider = provider;
        }

        @Override
        public void a(com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2> observable) {
            boolean z;
            synchronized (RefreshScheduler.getLock(RefreshScheduler.this)) {
                this.signalCount++;
                com.google.android.libraries.navigation.internal.adu.a_2 value = observable.c();
                // A null value is counted but otherwise ignored.
                if (value != null) {
                    long resetTimestamp = value.c;
                    // A reset newer than the last known server timestamp forces an update.
                    if (RefreshScheduler.getServerTimestamp(RefreshScheduler.this) < resetTimestamp) {
                        z = true;
                    } else {
                        z = false;
                    }
                    // The metric records whether the reset triggered a fetch, but only for a
                    // non-zero timestamp. Example: serverTimestamp 100 with reset 150 records true
                    // and schedules a fetch; reset 100 records false and does nothing more.
                    if (resetTimestamp != 0) {
                        ((com.google.android.libraries.navigation.internal.ni.b_2) RefreshScheduler.getMetrics(RefreshScheduler.this).a()).a(com.google.android.libraries.navigation.internal.nj.af_2.n, z);
                    }
                    if (z) {
                        this.resetCount++;
                        // serverTimestamp is not advanced here; it only moves when a response
                        // carries field e, so further signals with the same timestamp keep
                        // triggering fetches until then.
                        RefreshScheduler.scheduleUpdateNow(RefreshScheduler.this, 0L, "server reset signal");
                    }
                }
            }
        }

        /**
         * Registration is not done at once: it is handed to the startup dispatcher for the
         * ON_STARTUP_FULLY_COMPLETE stage.
         */
        @Override
        public final void start() {
            ((com.google.android.libraries.navigation.internal.lb.n_2) RefreshScheduler.getStartupDispatcher(RefreshScheduler.this).a()).a(new Runnable() {
                @Override
                public final void run() {
                    RefreshScheduler.ServerResetListener.this.resetSignalProvider.a().a(RefreshScheduler.ServerResetListener.this, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
                }
            }, com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE, com.google.android.libraries.navigation.internal.lb.n_2.e.ON_STARTUP_FULLY_COMPLETE);
        }

        @Override
        public final void stop() {
            this.resetSignalProvider.a().a(this);
        }
    }

    /**
     * One fetch for the account and locale captured at creation; later changes to the scheduler do
     * not affect it, and handleResponse passes these captured values to the callback.
     */
    public class UpdateTask implements Runnable {
        /**
         * Written by run and read by cancel, possibly on another thread, hence volatile.
         */
        private volatile com.google.android.libraries.navigation.internal.ke.a_2 request;
        /**
         * Checked by run before fetching and by handleResponse before acting on a result, so a
         * cancelled task never reschedules or delivers.
         */
        public volatile boolean cancelled = false;
        public final com.google.android.libraries.navigation.internal.ix.e account;
        public final Locale locale;
        public final String reason;
        /**
         * True when scheduled with delay 0; scheduleUpdate uses it to skip scheduling a duplicate
         * of an immediate task.
         */
        public final boolean immediate;

        public UpdateTask(com.google.android.libraries.navigation.internal.ix.e account, Locale locale, String reason, boolean immediate) {
            this.account = account;
            this.locale = locale;
            this.reason = reason;
            this.immediate = immediate;
        }

        @Override
        public void run() {
            if (this.cancelled) {
                return;
            }
            // Both outcomes go to handleResponse: the response with a null status on success, or a
            // null response with the status on failure.
            this.request = RefreshScheduler.getFetcher(RefreshScheduler.this).a(this.account, this.locale, new com.google.android.libraries.navigation.internal.ke.e<com.google.android.libraries.navigation.internal.ags.t_2, com.google.android.libraries.navigation.internal.ags.w_2>() {
                @Override
                public void a(com.google.android.libraries.navigation.internal.ke.j_2<com.google.android.libraries.navigation.internal.ags.t_2> rpcRequest, com.google.android.libraries.navigation.internal.ags.w_2 response) {
                    RefreshScheduler.dispatchResponse(RefreshScheduler.this, UpdateTask.this, response, null);
                }

                @Override
                public void a(com.google.android.libraries.navigation.internal.ke.j_2<com.google.android.libraries.navigation.internal.ags.t_2> rpcRequest, com.google.android.libraries.navigation.internal.ke.o_2 status) {
                    Throwable cause = status.q;
                    RefreshScheduler.dispatchResponse(RefreshScheduler.this, UpdateTask.this, null, status);
                }
            });
        }

        /**
         * The flag is set before the request is aborted, so a response already on its way is
         * discarded by handleResponse; if run has not started yet, the flag stops the fetch.
         */
        public final void cancel() {
            this.cancelled = true;
            com.google.android.libraries.navigation.internal.ke.a_2 currentRequest = this.request;
            if (currentRequest != null) {
                currentRequest.a();
            }
        }
    }

    /**
     * Receives each delivered response with the account and locale of the task that fetched it,
     * which may differ from the current ones.
     */
    public interface UpdateCallback {
        void onUpdate(com.google.android.libraries.navigation.internal.ags.w_2 response, com.google.android.libraries.navigation.internal.ix.e account, Locale locale);
    }

    public interface Lifecycle2 {
        void start();

        void stop();
    }

    /**
     * Only start() and initialize change the state, and nothing moves it back to STOPPED.
     */
    public enum State2 {
        STOPPED,
        PENDING_IMMEDIATE_UPDATE_ON_START,
        STARTED
    }

    /** Time left until the next periodic refresh, counted from the given last refresh time. */
    private final long timeUntilRefresh(long lastRefreshTime, com.google.android.libraries.navigation.internal.pz.b_2 clock) {
        // With no previous refresh, the fetch is due now.
        if (lastRefreshTime <= 0) {
            return 0L;
        }
        long interval = this.refreshIntervalMillis;
        // The remaining time is the interval minus the elapsed time, clamped to [0, interval].
        // Example: interval 3,600,000, last refresh 1,000,000, now 2,800,000 gives 1,800,000; a
        // clock behind the last refresh gives a negative elapsed time, capped at the interval.
        return Math.min(interval, Math.max(0L, interval - (clock.b() - lastRefreshTime)));
    }

    /**
     * Stores the collaborators; the public constructor passes an empty mutable list here and then
     * fills it with the three listeners.
     */
    private RefreshScheduler(j_2 client, Context context, com.google.android.libraries.navigation.internal.abh.bf scheduler, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metrics, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lb.n_2> startupDispatcher, com.google.android.libraries.navigation.internal.js.h_2 settings, List<RefreshScheduler.Lifecycle2> list) {
        this.listeners = list;
        this.fetcher = client;
        this.executor = scheduler;
        this.clock = clock;
        this.metrics = metrics;
        this.startupDispatcher = startupDispatcher;
        this.settings = settings;
    }

    /**
     * Stops every listener when the scheduler is finalized.
     */
    @Override
    public void finalize() {
        for (RefreshScheduler.Lifecycle2 lifecycle2 : this.listeners) {
            lifecycle2.stop();
        }
    }

    /**
     * Before initialize has finished, start() only records that the first fetch should run
     * immediately; afterwards it forces an immediate fetch.
     */
    public final void start() {
        synchronized (this.lock) {
            if (!RefreshScheduler.State2.STARTED.equals(this.state)) {
                this.state = RefreshScheduler.State2.PENDING_IMMEDIATE_UPDATE_ON_START;
                return;
            }
        }
        // The lock is released before this call, and scheduleUpdate takes it again; the reason is
        // built from the calling thread's name.
        scheduleUpdate(0L, androidx.compose.compiler.plugins.kotlin.lower.d.c("forced update from ", Thread.currentThread().getName(), " thread"));
    }

    /**
     * Schedules a new task for the current account and locale after delay milliseconds, cancelling
     * the pending one unless it is an immediate task for the same account and locale. Example: a
     * periodic refresh pending six hours out is cancelled and replaced when an account change asks
     * for delay 0.
     */
    private final void scheduleUpdate(long delay, String reason) {
        synchronized (this.lock) {
            if (!this.suspended) {
                this.clock.b();
                UpdateTask updateTask = this.pendingTask;
                if (updateTask != null) {
                    // An equivalent immediate update is already pending.
                    if (au.a(updateTask.account, this.account) && updateTask.locale.equals(this.locale) && updateTask.immediate) {
                        return;
                    }
                    this.pendingTask.cancel();
                }
                // Any non-zero delay marks the task as not immediate, so a later request with
                // delay 0 always replaces it.
                this.pendingTask = new UpdateTask(this.account, this.locale, reason, delay == 0);
                com.google.android.libraries.navigation.internal.lh.z_2.a(this.executor.a(this.pendingTask, delay, TimeUnit.MILLISECONDS), this.executor);
                // Counts immediate fetches caused by server reset signals; a signal that finds an
                // equivalent immediate task pending returns earlier and is not counted.
                if (delay == 0 && "server reset signal".equals(reason)) {
                    this.metrics.a().a(com.google.android.libraries.navigation.internal.nj.af_2.o, 1L);
                }
            } else {
                // While suspended nothing is scheduled: the pending task is cancelled and
                // lastRefreshTime is set to now, so a later timeUntilRefresh waits a full
                // interval.
                UpdateTask updateTask = this.pendingTask;
                if (updateTask != null) {
                    updateTask.cancel();
                }
                this.lastRefreshTime = this.clock.b();
            }
        }
    }

    /**
     * Records one event through the metric returned for nj.ac_2.a; scheduling state and listeners
     * are left as they are.
     */
    public final void stop() {
        ((com.google.android.libraries.navigation.internal.nh.ao_2) this.metrics.a().a(com.google.android.libraries.navigation.internal.nj.ac_2.a)).a();
    }

    /**
     * Stores the callback, account and locale, then schedules the first fetch and starts the
     * listeners, all under lock; lastRefreshTime is the caller's last refresh time in clock
     * milliseconds, or 0 if there is none.
     */
    public void initialize(UpdateCallback updateCallback, com.google.android.libraries.navigation.internal.ix.e account, Locale locale, long lastRefreshTime) {
        synchronized (this.lock) {
            this.callback = updateCallback;
            this.account = account;
            this.locale = locale;
            this.lastRefreshTime = lastRefreshTime;
            // Settings give the interval in minutes. Example: 30 gives 1,800,000 ms, while 600
            // gives 36,000,000 ms, which is clamped to 21,600,000.
            this.refreshIntervalMillis = Math.min(MAX_REFRESH_MILLIS, TimeUnit.MINUTES.toMillis(this.settings.i().P));
            this.serverTimestamp = this.settings.a();
            // If start() came first, the fetch runs now; otherwise it waits out the rest of the
            // interval from lastRefreshTime, which means no wait when lastRefreshTime is 0.
            scheduleUpdate(RefreshScheduler.State2.PENDING_IMMEDIATE_UPDATE_ON_START.equals(this.state) ? 0L : timeUntilRefresh(lastRefreshTime, this.clock), "initial refresh");
            this.state = RefreshScheduler.State2.STARTED;
            // Listeners are started while lock is held and after the first fetch is scheduled; any
            // event they deliver on another thread waits for the lock.
            for (RefreshScheduler.Lifecycle2 lifecycle2 : this.listeners) {
                lifecycle2.start();
            }
        }
    }

    /**
     * Handles the outcome of a task: on failure it schedules a retry; on success it records
     * timing, reschedules the periodic refresh and delivers the response to the callback in order.
     */
    private final void handleResponse(RefreshScheduler.UpdateTask updateTask, com.google.android.libraries.navigation.internal.ags.w_2 response, com.google.android.libraries.navigation.internal.ke.o_2 status) {
        int count;
        int retryDelay;
        RefreshScheduler.UpdateCallback updateCallback;
        com.google.android.libraries.navigation.internal.aai.d.b.a("%s", response == null ? "Got null response for update task" : "Handling response for update task");
        synchronized (this.lock) {
            // A cancelled task has already been replaced, so its result must not reschedule
            // anything or clear the newer pending task.
            if (updateTask.cancelled) {
                return;
            }
            az.a(updateTask == this.pendingTask);
            this.pendingTask = null;
            if (response == null) {
                // A failure while periodic refresh time remains simply waits for the regular
                // refresh; a retry delay applies only when a refresh is already due.
                long delay = timeUntilRefresh(this.lastRefreshTime, this.clock);
                if (delay <= 0) {
                    // Statuses o_2.b and o_2.j retry after a fixed 10,000 ms without growing the
                    // backoff.
                    if (au.a(status, com.google.android.libraries.navigation.internal.ke.o_2.b) || au.a(status, com.google.android.libraries.navigation.internal.ke.o_2.j)) {
                        delay = 10000;
                    } else {
                        // Back off by 10% per failed attempt, capped at 30 minutes.
                        retryDelay = this.retryDelayMillis;
                        delay = retryDelay;
                        // The current delay is used and the next one is grown, truncated to int:
                        // 10,000, then 11,000, 12,100 and 13,310, until it reaches 1,800,000.
                        this.retryDelayMillis = Math.min(1800000, (int) (retryDelay * 1.1f));
                    }
                }
                scheduleUpdate(delay, "retry");
                return;
            }
            long now = this.clock.b();
            // Minutes since the last refresh, for the metric: at least 1 when there was a previous
            // refresh, so 30 seconds reports 1, and 0 for the first refresh.
            long convert = TimeUnit.MINUTES.convert(now - this.lastRefreshTime, TimeUnit.MILLISECONDS);
            if (this.lastRefreshTime != 0) {
                convert = Math.max(1L, convert);
            } else {
                convert = 0L;
            }
            this.metrics.a().a(com.google.android.libraries.navigation.internal.nj.af_2.a, convert, 1L);
            this.lastRefreshTime = now;
            // The server timestamp changes only when bit 4 of b is set; otherwise the previous
            // value stays.
            if ((response.b & 4) != 0) {
                this.serverTimestamp = response.e;
            }
            // The next periodic fetch comes a full interval after this response, and the backoff
            // restarts at 10,000 ms.
            scheduleUpdate(this.refreshIntervalMillis, "refresh");
            this.retryDelayMillis = 10000;
            // The count and callback are captured under lock so they can be used after the lock is
            // released.
            count = this.updateCount + 1;
            this.updateCount = count;
            updateCallback = this.callback;
        }
        // The callback runs outside lock, so scheduling and listeners are not held up while it
        // runs; callbackLock serializes deliveries.
        synchronized (this.callbackLock) {
            // Drop responses older than one already delivered.
            if (count <= this.deliveredUpdateCount) {
                return;
            }
            // Example: if responses numbered 4 and then 3 reach this point, 4 is delivered and 3
            // is dropped.
            this.deliveredUpdateCount = count;
            az.b(updateTask.locale != null);
            updateCallback.onUpdate(response, updateTask.account, updateTask.locale);
        }
    }

    /**
     * Builds the scheduler with account, locale and server-reset listeners in that order, which is
     * also the order in which initialize starts them.
     */
    public RefreshScheduler(j_2 client, Context context, com.google.android.libraries.navigation.internal.abh.bf scheduler, com.google.android.libraries.navigation.internal.pz.b_2 clock, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ni.b_2> metrics, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.lb.n_2> startupDispatcher, com.google.android.libraries.navigation.internal.js.h_2 settings, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.ev.a_2> accountPersister, com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.wt.e<com.google.android.libraries.navigation.internal.adu.a_2>> provider) {
        this(client, context, scheduler, clock, metrics, startupDispatcher, settings, new ArrayList());
        List<RefreshScheduler.Lifecycle2> list = this.listeners;
        list.add(new AccountListener(accountPersister));
        list.add(new LocaleListener(context));
        list.add(new ServerResetListener(provider));
    }

    /**
     * Static accessors through which the inner classes read and write private scheduler state; the
     * listeners call them while holding lock.
     */
    public static long getServerTimestamp(RefreshScheduler refreshScheduler) {
        return refreshScheduler.serverTimestamp;
    }

    public static com.google.android.libraries.navigation.internal.ix.e getAccount(RefreshScheduler refreshScheduler) {
        return refreshScheduler.account;
    }

    public static void setAccount(RefreshScheduler refreshScheduler, com.google.android.libraries.navigation.internal.ix.e account) {
        refreshScheduler.account = account;
    }

    public static com.google.android.libraries.navigation.internal.agw.a_2 getStartupDispatcher(RefreshScheduler refreshScheduler) {
        return refreshScheduler.startupDispatcher;
    }

    public static com.google.android.libraries.navigation.internal.agw.a_2 getMetrics(RefreshScheduler refreshScheduler) {
        return refreshScheduler.metrics;
    }

    public static j_2 getFetcher(RefreshScheduler refreshScheduler) {
        return refreshScheduler.fetcher;
    }

    public static Locale getLocale(RefreshScheduler refreshScheduler) {
        return refreshScheduler.locale;
    }

    public static void setLocale(RefreshScheduler refreshScheduler, Locale locale) {
        refreshScheduler.locale = locale;
    }

    public static void dispatchResponse(RefreshScheduler refreshScheduler, UpdateTask updateTask, com.google.android.libraries.navigation.internal.ags.w_2 response, com.google.android.libraries.navigation.internal.ke.o_2 status) {
        refreshScheduler.handleResponse(updateTask, response, status);
    }

    /** Schedules an update right away; the given delay is not used. */
    public static void scheduleUpdateNow(RefreshScheduler refreshScheduler, long delay, String str) {
        refreshScheduler.scheduleUpdate(0L, str);
    }

    /**
     * Exposes the scheduler monitor so that the inner listeners synchronize on the same object as
     * scheduleUpdate and handleResponse.
     */
    public static Object getLock(RefreshScheduler refreshScheduler) {
        return refreshScheduler.lock;
    }
}
