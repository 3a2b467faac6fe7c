/*
 * Fetches a single string value through a RequestDispatcher and keeps it, together with its expiry
 * time, both in memory and in a ValueStore under one cache key. A ResultCallback that attaches
 * while a value is held is told at once. Otherwise the first waiting callback starts retryTask,
 * which tries the stored value first and only then sends a dispatcher request, or waits for
 * connectivity when offline. StateListener carries results and failures back in: a result is
 * stored and a refresh scheduled, and a failure triggers a backoff retry. Each postRetry cancels
 * the previous Future, so at most one delayed run is pending.
 */
package com.google.android.libraries.navigation.internal.fetch;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Process;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.clock.Clock2;
import com.google.android.libraries.navigation.internal.clocks.DefaultClock;
import com.google.android.libraries.navigation.internal.network2.RequestSink;
import com.google.android.libraries.navigation.internal.network2.ResultCallback;

import java.util.HashSet;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

public class NetworkRetryScheduler implements RequestSink {
    /**
     * Key under which the value is read from and written to the ValueStore; create builds it from
     * the context and the API key.
     */
    private final String cacheKey;

    /**
     * In-memory copy of the last result, guarded by this object's monitor; null means attaching
     * callbacks must wait for a fetch.
     */
    private TimedValue cachedEntry;

    private Callback callback;

    /**
     * Last state code reported through StateListener, read through getState under the same lock.
     */
    private short state;

    private final Context context;

    private final Clock2 clock;

    private final RequestDispatcher dispatcher;

    private final bf executor;

    private final ValueStore networkMonitor;

    private Future<?> pendingTask;
    private final Random random;

    private final Runnable retryTask;
    private final RequestDispatcher.Listener stateListener;
    public static final long DEFAULT_DELAY_MS = TimeUnit.MINUTES.toMillis(5);

    public static final d logger = d.a("com/google/android/libraries/navigation/internal/jq/f");
    private static final long MIN_REFRESH_MS = TimeUnit.MINUTES.toMillis(1);
    /**
     * Backoff for the first failure; each later consecutive failure multiplies it by 1.6.
     */
    private static final long RETRY_BASE_MS = TimeUnit.SECONDS.toMillis(10);
    private static final long MAX_BACKOFF_MS = TimeUnit.HOURS.toMillis(1);
    private static final long JITTER_MS = TimeUnit.SECONDS.toMillis(5);
    /**
     * Consecutive failures since the last stored result; it is the backoff exponent and
     * storeResult resets it to zero.
     */
    private int failureCount = 0;
    private long lastAttemptMillis;
    /**
     * ResultCallbacks waiting for a value; guarded by the set's own monitor rather than the
     * scheduler's, and emptied after each notification.
     */
    private final Set<ResultCallback> callbacks = new HashSet();

    public interface Callback {
        void onChanged();
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        private volatile boolean registered;

        public final void register(Context context) {
            this.registered = true;
            context.registerReceiver(this, new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE"));
        }

        @Override
        public final synchronized void onReceive(Context context, Intent intent) {
            // Only a broadcast that finds a connection while the receiver is still registered
            // sends the request; the receiver then unregisters, so each registration yields at
            // most one request.
            if (NetworkRetryScheduler.isNetworkAvailable(context) && this.registered) {
            	NetworkRetryScheduler.getDispatcher(NetworkRetryScheduler.this).request(NetworkRetryScheduler.getStateListener(NetworkRetryScheduler.this));
                context.unregisterReceiver(this);
                this.registered = false;
            }
        }
    }

    private NetworkRetryScheduler(Context context, String cacheKey, Clock2 clock, Random random, bf executor, ValueStore networkMonitor, RequestDispatcher dispatcher) {
        this.context = context;
        this.cacheKey = cacheKey;
        this.clock = clock;
        this.random = random;
        this.executor = executor;
        this.networkMonitor = networkMonitor;
        this.dispatcher = dispatcher;
        this.state = 0;
        this.stateListener = new StateListener(this);
        this.retryTask = new Runnable() {
            @Override
            public synchronized void run() {
                // The stored timestampMillis is an expiry time (StateListener writes now plus the
                // delay), so the difference below is how long the value stays valid.
                TimedValue cachedValue = NetworkRetryScheduler.getNetworkMonitor(NetworkRetryScheduler.this).read(NetworkRetryScheduler.getCacheKey(NetworkRetryScheduler.this));
                if (cachedValue != null) {
                    String value = cachedValue.value;
                    long timestampMillis = cachedValue.timestampMillis;
                    long remainingMillis = timestampMillis - NetworkRetryScheduler.getClock(NetworkRetryScheduler.this).currentTimeMillis();
                    // A stored value is reused only if it stays valid for more than five minutes;
                    // e.g. 20 minutes left stores it and schedules a refresh in 15 minutes, while
                    // 3 minutes left drops it and fetches again.
                    if (remainingMillis > NetworkRetryScheduler.DEFAULT_DELAY_MS) {
                        NetworkRetryScheduler.storeResultOf(NetworkRetryScheduler.this, value, timestampMillis, remainingMillis);
                        return;
                    }
                    NetworkRetryScheduler.this.expireCachedEntry();
                }
                if (NetworkRetryScheduler.isNetworkAvailable(NetworkRetryScheduler.getContext(NetworkRetryScheduler.this))) {
                	NetworkRetryScheduler.getDispatcher(NetworkRetryScheduler.this).request(NetworkRetryScheduler.getStateListener(NetworkRetryScheduler.this));
                } else {
                    // Offline: wait for connectivity before dispatching the request.
                    new ConnectivityReceiver().register(NetworkRetryScheduler.getContext(NetworkRetryScheduler.this));
                }
            }
        };
    }

    /**
     * Builds the default wiring: a new clock, a random source, a ValueStore and a
     * RequestDispatcher that share the same cache key, with version passed only to the dispatcher.
     */
    public static NetworkRetryScheduler create(Context context, String apiKey, bf executor, String version, boolean shadowMode) {
        DefaultClock clock = new DefaultClock();
        Random random = new Random();
        String cacheKey = CacheKeys.build(context, apiKey);
        ValueStore networkMonitor = new ValueStore(context);
        RequestDispatcher dispatcher = new RequestDispatcher(context, cacheKey, apiKey, version, false, executor);
        return new NetworkRetryScheduler(context, cacheKey, clock, random, executor, networkMonitor, dispatcher);
    }

    /**
     * Runs after a value is stored; each waiting callback gets onReady once and is then removed,
     * so one attach produces at most one notification.
     */
    private final void notifyCallbacks() {
        synchronized (this.callbacks) {
            for (ResultCallback resultCallback : this.callbacks) {
                if (resultCallback != null) {
                    resultCallback.onReady();
                }
            }
            this.callbacks.clear();
        }
    }

    // Exponential backoff with random jitter, capped at MAX_BACKOFF_MS.
    private final void scheduleRetry() {
        // Delay is min(1 h, 10 s × 1.6^failureCount + jitter in [0, 5 s)); e.g. failureCount 3
        // gives about 41 to 46 s, and once failureCount reaches 13 (1.6^13 ≈ 450) the one-hour cap
        // applies. The count rises only after posting, so the first failure waits 10 to 15 s.
        double jitter = (double) (this.random.nextDouble() * ((double) JITTER_MS));
        long maxBackoff = MAX_BACKOFF_MS;
        double base = (double) RETRY_BASE_MS;
        postRetry(Math.min(maxBackoff, (long) ((Math.pow(1.6d, (double) this.failureCount) * base) + jitter)));
        this.failureCount++;
    }

    public final synchronized short getState() {
        return this.state;
    }

    /**
     * Drops the in-memory value so getName returns null, then invalidates the store at most once
     * per MIN_REFRESH_MS; a call within a minute of the last invalidation only clears memory. The
     * invalidate call runs outside the lock.
     */
    public void expireCachedEntry() {
        synchronized (this) {
            this.cachedEntry = null;
            long now = this.clock.currentTimeMillis();
            if (now < this.lastAttemptMillis + MIN_REFRESH_MS) {
                return;
            }
            this.lastAttemptMillis = now;
        }
        this.networkMonitor.invalidate();
    }

    // Without the permission to check, the network is assumed to be available.
    private static boolean isNetworkConnected(Context context) {
        if (context.checkPermission("android.permission.ACCESS_NETWORK_STATE", Process.myPid(), Process.myUid()) != 0) {
            return true;
        }
        NetworkInfo activeNetworkInfo = ((ConnectivityManager) context.getSystemService("connectivity")).getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            return false;
        }
        return true;
    }

    /**
     * Returns the held value, or null before the first result and after expireCachedEntry.
     */
    @Override
    public final synchronized String getName() {
        return this.cachedEntry != null ? this.cachedEntry.value : null;
    }

    @Override
    public final void attach(ResultCallback callback) {
        az.a(callback, "callback");
        // When a value is already held, the callback fires on the caller's thread and is never
        // queued.
        if (hasCachedValue()) {
            callback.onReady();
            return;
        }
        boolean start;
        synchronized (this.callbacks) {
            // Only the callback that finds the set empty starts a fetch, and later ones join it;
            // postRetry(0) runs retryTask inline, so the first attach may read the store and send
            // a request on the calling thread.
            start = this.callbacks.isEmpty();
            this.callbacks.add(callback);
        }
        if (start) {
            postRetry(0);
        }
    }

    private final void postRetry(long delayMillis) {
        if (this.pendingTask != null) {
            this.pendingTask.cancel(true);
        }
        if (delayMillis == 0) {
            this.pendingTask = null;
            this.retryTask.run();
            return;
        }
        // The Future returned by executor.a is kept so that the next postRetry or a reported state
        // change can cancel this run.
        this.pendingTask = this.executor.a(this.retryTask, delayMillis, TimeUnit.MILLISECONDS);
    }

    public final synchronized void clearCallback(Callback callback) {
        this.callback = null;
    }

    private void storeResult(String value, long timestampMillis, long delayMillis) {
        this.failureCount = 0;
        // Schedules a refresh five minutes before expiry; e.g. a delay of 1 h posts a retry in 55
        // min, while a delay of 5 min or less schedules nothing.
        long refreshDelayMillis = delayMillis - DEFAULT_DELAY_MS;
        if (refreshDelayMillis > 0) {
            postRetry(refreshDelayMillis);
        }
        synchronized (this) {
            this.cachedEntry = new TimedValue(value, timestampMillis);
        }
        // Callbacks are notified only after the value is set, so one that calls getName from
        // onReady sees it.
        notifyCallbacks();
    }

    private synchronized boolean hasCachedValue() {
        return this.cachedEntry != null;
    }

	public static Context getContext(NetworkRetryScheduler instance) {
		return instance.context;
	}

	/**
	 * Setting -1 makes the next expireCachedEntry invalidate the store, as long as the clock reads
	 * more than one minute.
	 */
	public static void resetLastAttempt(NetworkRetryScheduler instance, long i) {
		instance.lastAttemptMillis = -1;
	}

	public static void storeResultOf(NetworkRetryScheduler instance, String s, long timestamp, long elapsed) {
		instance.storeResult(s, timestamp, elapsed);
	}

	public static void setState(NetworkRetryScheduler instance, short state) {
		instance.state = state;
	}

	public static boolean isNetworkAvailable(Context c) {
		return isNetworkConnected(c);
	}

	public static RequestDispatcher.Listener getStateListener(NetworkRetryScheduler instance) {
		return instance.stateListener;
	}

	public static RequestDispatcher getDispatcher(NetworkRetryScheduler instance) {
		return instance.dispatcher;
	}

	public static Callback getCallback(NetworkRetryScheduler instance) {
		return instance.callback;
	}

	public static ValueStore getNetworkMonitor(NetworkRetryScheduler instance) {
		return instance.networkMonitor;
	}

	public static Clock2 getClock(NetworkRetryScheduler instance) {
		return instance.clock;
	}

	public static String getCacheKey(NetworkRetryScheduler instance) {
		return instance.cacheKey;
	}

	public static Future getPendingTask(NetworkRetryScheduler instance) {
		return instance.pendingTask;
	}

	public static void advanceBackoff(NetworkRetryScheduler instance) {
		instance.scheduleRetry();
	}
}
