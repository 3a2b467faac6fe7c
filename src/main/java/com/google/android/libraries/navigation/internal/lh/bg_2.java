/*
 * Creates, caches and hands out one executor per bk_2 thread type, and routes tasks to them
 * immediately, after a delay, or inline for CURRENT. Executors are built lazily by b and kept in
 * the concurrent map f, where a get-or-create step drops shut-down entries and settles races with
 * putIfAbsent. Which executor class b builds depends on the type, the low-RAM state and two stored
 * flags copied into h and i at construction. The static factory builds an instance, creates the UI
 * executor, and five seconds later fetches fresh flag values on the background pool and writes
 * them back to storage.
 */
package com.google.android.libraries.navigation.internal.lh;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.core.app.ActivityManagerCompat;

import com.google.android.libraries.navigation.internal.placeevents.bw;
import com.google.android.libraries.navigation.internal.util.o_2;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.Delayed;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

public final class bg_2 implements be_2 {
    private static final com.google.android.libraries.navigation.internal.aai.d a = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/lh/bg");
    private static final int b = Runtime.getRuntime().availableProcessors();
    /**
     * Two and a half threads per core with integer division, so 4 cores give 8 + 2 = 10.
     */
    private static final int c = (bg_2.b * 2) + (bg_2.b / 2);
    /**
     * Clamped to 4..8, so 4 cores give 8, 2 cores give 5 and 1 core gives 4.
     */
    private static final int d_3 = Math.max(4, Math.min(8, bg_2.c));
    private final AtomicReference<Future<Void>> j = new AtomicReference<>();
    private final com.google.android.libraries.navigation.internal.pz.b_2 e_3;
    /**
     * Executor cache keyed by thread type, sized to the number of bk_2 constants and shared by
     * concurrent callers of a(type, creator).
     */
    private final ConcurrentHashMap<bk_2, Executor> f;
    private final boolean g;
    private final boolean h;
    private final boolean i;

    public interface b_2 {
        Executor a(final bk_2 threadType);
    }

    /**
     * Fixed-size pool whose work queue is a DelayQueue, so queued tasks must be Delayed; execute
     * wraps plain runnables with a zero delay, and a(runnable, delay) queues delayed ones
     * directly.
     */
    public static final class a_2 extends ThreadPoolExecutor implements az {
        private final bk_2 a;
        private final com.google.android.libraries.navigation.internal.pz.b_2 b;
        private final bb_2 c;

        public a_2(final bk_2 threadType, final int threadCount, final com.google.android.libraries.navigation.internal.pz.b_2 config, final ScheduledExecutorService delayedExecutor) {
            // Core and maximum sizes are equal, so the pool never grows past threadCount.
            super(threadCount, threadCount, 0L, TimeUnit.SECONDS, new DelayQueue(), new an_2(threadType));
            this.a = threadType;
            this.b = config;
            if (delayedExecutor != null) {
                this.c = new bb_2(delayedExecutor, this, threadType.name(), config);
            }
            else {
                this.c = null;
            }
        }

        @Override
        public boolean a(final Runnable runnable, final long delay) {
            // Returns false only after shutdown.
            if (this.isShutdown()) {
                return false;
            }
            if (delay == 0L) {
                this.execute(runnable);
                return true;
            }
            Object delayedTask = runnable;
            if (!(runnable instanceof Delayed)) {
                delayedTask = new ba_2(this.a, runnable, this.b, delay);
            }
            // The delay queue holds the task until its delay has passed
            this.getQueue().add((Runnable)delayedTask);
            // Adding straight to the queue bypasses execute, which is what starts workers, so a
            // core thread is started here in case none is running yet.
            this.prestartCoreThread();
            if (this.c != null) {
                this.c.a();
            }
            return true;
        }

        @Override
        public void execute(final Runnable command) {
            // Tasks that still have time left go to the queue as they are; anything else,
            // including an expired Delayed task, is wrapped with a zero delay.
            if (command instanceof Delayed && ((Delayed)command).getDelay(TimeUnit.NANOSECONDS) > 0L) {
                super.execute(command);
                return;
            }
            super.execute(new ba_2(this.a, com.google.android.libraries.navigation.internal.zy.e.a(command), this.b, 0L));
        }
    }

    public bg_2(final Context context, final com.google.android.libraries.navigation.internal.pz.b_2 config) {
        this.e_3 = config;
        this.f = new ConcurrentHashMap<bk_2, Executor>(bk_2.values().length);
        this.g = ActivityManagerCompat.isLowRamDevice(com.google.android.libraries.navigation.internal.aae.az.a((ActivityManager)context.getSystemService("activity")));
        // Read once here, so flag values written later take effect only in a new instance; h
        // selects handler-based executors and i selects delegation to parent types in b.
        this.h = com.google.android.libraries.navigation.internal.lg.i_2.a(context, "flags", "b206171767");
        this.i = com.google.android.libraries.navigation.internal.lg.i_2.a(context, "flags", "b206171774");
    }

    private static void a(final Context context, final String flagName, final boolean flagValue) throws IOException {
        com.google.android.libraries.navigation.internal.lg.i_2.a(context, "flags", flagName, flagValue);
    }

    /**
     * Uses the application context, then runs the startup step that creates the UI executor and
     * schedules the flag refresh.
     */
    public static bg_2 a(final Context systemContext, final com.google.android.libraries.navigation.internal.pz.b_2 config, final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.js.k> contextSupplier) {
        final Context applicationContext = systemContext.getApplicationContext();
        final bg_2 executorFactory = new bg_2(applicationContext, config);
        executorFactory.b(applicationContext, contextSupplier);
        return executorFactory;
    }

    @Override
    public final Executor a(final bk_2 type, final boolean create) {
        // With create false no creator is passed, so only a cached executor or null comes back.
        return this.a(type, create ? this::b : null);
    }

    @Override
    public final Executor a(final bk_2 type) {
        return bd_2.a(this, type);
    }

    @Override
    public final void a(final Runnable operation, final bk_2 hook) {
        this.a(operation, hook, 0L);
    }

    @Override
    public final void a(final Runnable operation, final bk_2 hook, final long delay) {
        // CURRENT runs the task synchronously on the caller's thread, so a delay cannot be
        // honored.
        if (hook == bk_2.CURRENT) {
            if (delay != 0L) {
                throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("Can't schedule a delayed task on ", String.valueOf(hook)));
            }
            operation.run();
            return;
        }
        else {
            final Executor executor = bd_2.a(this, hook);
            if (delay == 0L) {
                executor.execute(operation);
                return;
            }
            if (executor instanceof ScheduledExecutorService) {
                ((ScheduledExecutorService)executor).schedule(operation, delay, TimeUnit.MILLISECONDS).isDone();
                return;
            }
            // Other executors must implement az; for a_2 the result is false only once the pool is
            // shut down.
            final boolean accepted = ((az)executor).a(operation, delay);
            com.google.android.libraries.navigation.internal.aae.az.a(accepted, "Failed to schedule %s. %s is not accepting work (probably already shut down).", operation, hook);
        }
    }

    public final Executor b(final bk_2 type) {
        int capacity = type.u;
        // A configured size of 0 means the size is derived from the device
        if (capacity == 0) {
            // For an 8-core device the computed sizes are: ordinal 2 gets max(2, 6) = 6, ordinal 3
            // gets 8, ordinal 5 gets 3 (1 on a low-RAM device), ordinal 11 gets 3.
            switch (type.ordinal()) {
                case 2: {
                    capacity = Math.max(2, bg_2.b - 2);
                    break;
                }
                case 3: {
                    capacity = bg_2.d_3;
                    break;
                }
                case 5: {
                    capacity = Math.min(bg_2.b, this.g ? 1 : 3);
                    break;
                }
                case 11: {
                    if (bg_2.b <= 4) {
                        capacity = 1;
                        break;
                    }
                    capacity = 3;
                    break;
                }
                default: {
                    throw new IllegalArgumentException(androidx.compose.foundation.b_2.b("CALCULATED not implemented for ", String.valueOf(type)));
                }
            }
        }
        // Types where c() is true get one thread or looper; h decides between a handler-backed
        // am_2 and an aj_2.
        if (type.c()) {
            com.google.android.libraries.navigation.internal.aae.az.b(capacity == 1);
            if (this.h) {
                Handler handler;
                if (type == bk_2.UI_THREAD) {
                    handler = new Handler(Looper.getMainLooper());
                }
                else {
                    final am_2.a_2 chainedHandlerThread = new am_2.a_2(type);
                    // The thread is started before its looper is read for the Handler.
                    chainedHandlerThread.start();
                    handler = new Handler(chainedHandlerThread.getLooper());
                }
                return new am_2(handler, type, this.e_3, (com.google.android.libraries.navigation.internal.lh.a_2)bd_2.a(this, bk_2.LIGHTWEIGHT_THREADPOOL), null);
            }
            return new aj_2(type);
        }
        else if (this.i && type.v != null) {
            // With i set, a type naming a parent type v is built by the parent's executor instead
            // of getting its own pool.
            return ((com.google.android.libraries.navigation.internal.lh.a_2)bd_2.a(this, com.google.android.libraries.navigation.internal.aae.az.a(type.v))).a(type.s, capacity, type);
        }
        else if (!this.i && !type.d()) {
            return new a_2(type, capacity, this.e_3, null);
        }
        else {
            com.google.android.libraries.navigation.internal.lh.a_2 backingExecutor;
            if (type == bk_2.LIGHTWEIGHT_THREADPOOL) {
                // The lightweight pool backs the other ap_2 executors, so it gets no backing
                // executor of its own.
                backingExecutor = null;
            }
            else {
                backingExecutor = (com.google.android.libraries.navigation.internal.lh.a_2)bd_2.a(this, bk_2.LIGHTWEIGHT_THREADPOOL);
            }
            return new ap_2(type, capacity, this.e_3, backingExecutor, null);
        }
    }

    public final Executor a(final bk_2 type, final b_2 creator) {
        com.google.android.libraries.navigation.internal.aae.az.a(type != bk_2.CURRENT);
        Executor executor = this.f.get(type);
        // Drop a cached executor that no longer accepts work
        if (executor != null && ((executor instanceof ExecutorService && ((ExecutorService)executor).isShutdown()) || (executor instanceof aj_2 && ((aj_2)executor).a.get()))) {
            // The two-argument remove drops only this exact instance, so an executor another
            // thread just stored is kept and read back.
            this.f.remove(type, executor);
            executor = this.f.get(type);
        }
        if (executor == null && creator != null) {
            executor = creator.a(type);
            // If another thread stored one first, the new executor is shut down when it is an
            // ExecutorService and the stored one is returned, so callers share one instance.
            final Executor existingEntry = this.f.putIfAbsent(type, executor);
            if (existingEntry != null) {
                if (executor instanceof ExecutorService) {
                    ((ExecutorService)executor).shutdown();
                }
                executor = existingEntry;
            }
        }
        // Null when nothing usable is cached and creator is null.
        return executor;
    }

    private void b(final Context context, final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.js.k> contextSupplier) {
        // Creates the UI thread executor up front
        bd_2.a(this, bk_2.UI_THREAD);
        a(() -> this.a(context, contextSupplier), bk_2.BACKGROUND_THREADPOOL, 5000L);
    }

    public final void a(final Context context, final com.google.android.libraries.navigation.internal.agw.a_2<com.google.android.libraries.navigation.internal.js.k> contextSupplier) {
        // A null result from the supplier skips the refresh.
        final com.google.android.libraries.navigation.internal.js.k supplier = contextSupplier.a();
        if (supplier != null) {
            // Stores the fetched flag values; the constructor reads them on the next start
            supplier.a().a(result -> {
                // Only b206171767 and b206171774 take fetched values; the others are reset to
                // false, and an IOException skips every write after it.
                try {
                    final bw flags = com.google.android.libraries.navigation.internal.aae.az.a(result.c()).r();
                    a(context, "b176762526", false);
                    a(context, "b206171767", flags.c);
                    a(context, "b206171774", flags.d);
                    a(context, "b202043742", false);
                    a(context, "b202043742G", false);
                    a(context, "b202043742L", false);
                }
                catch (final IOException ex) {
                    o_2.b(ex);
                }
            }, bd_2.a(this, bk_2.BACKGROUND_THREADPOOL));
        }
    }
}
