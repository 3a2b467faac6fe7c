/*
 * Bridges lifecycle events and futures to plain callbacks. asExecutor builds an Executor that runs
 * one task once an activity has been reported or the lifecycle's count is above zero. The logger
 * helpers attach a callback that drops a future's outcome.
 */
package com.google.android.libraries.navigation.internal.xl;

import android.app.Activity;

import java.util.concurrent.CancellationException;
import java.util.concurrent.Executor;

public final class ExecutorBridge {
    public static final com.google.android.libraries.navigation.internal.aai.d logger = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/xl/bc");

    /**
     * The executor is registered as a listener before it is returned, so the first activity
     * callback can release a held task. The executor unregisters itself on that callback.
     */
    public static Executor asExecutor(com.google.android.libraries.navigation.internal.xp.b_2 lifecycleRegistry) {
        ActivityBoundExecutor executor = new ActivityBoundExecutor(lifecycleRegistry);
        lifecycleRegistry.a(executor);
        return executor;
    }

    /**
     * Maps the future's value to null through NullFunction, so a future of any type can share the
     * Void callback path.
     */
    public static void attachLogger(com.google.android.libraries.navigation.internal.abh.ba_2<?> future) {
        attachVoidLogger(com.google.android.libraries.navigation.internal.abh.g_2.a(future, NullFunction.instance,
                com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE));
    }

    /**
     * Attaches IgnoreResultCallback through ao_2.a, passing ab_2.INSTANCE along. The callback
     * discards both success and failure.
     */
    public static void attachVoidLogger(com.google.android.libraries.navigation.internal.abh.ba_2<Void> future) {
        com.google.android.libraries.navigation.internal.abh.ao_2.a(future, IgnoreResultCallback.instance,
                com.google.android.libraries.navigation.internal.abh.ab_2.INSTANCE);
    }

    /** Holds back a single task until an activity is available, then runs it at most once. */
    public static final class ActivityBoundExecutor implements com.google.android.libraries.navigation.internal.xp.a_2.e, Executor {
        /**
         * Holds at most one waiting task. A later execute before the activity arrives replaces an
         * earlier one.
         */
        private Runnable pendingTask;
        /**
         * Set only when the activity callback arrives with nothing queued, so later tasks run at
         * once.
         */
        private boolean resumed;
        /**
         * Guards both paths, so at most one task ever runs in this executor's lifetime.
         */
        private boolean ran;
        private final com.google.android.libraries.navigation.internal.xp.b_2 lifecycle;

        public ActivityBoundExecutor(com.google.android.libraries.navigation.internal.xp.b_2 lifecycle) {
            this.lifecycle = lifecycle;
        }

        @Override
        public final void a(Activity activity) {
            // Unregisters first, so only the first activity event reaches this logic.
            lifecycle.b(this);
            synchronized (this) {
                Runnable task = pendingTask;
                if (task != null) {
                    runOnce(task);
                    pendingTask = null;
                } else {
                    resumed = true;
                }
            }
        }

        @Override
        public final void execute(Runnable task) {
            synchronized (this) {
                // Runs the task at once if the activity already arrived or lifecycle.a.a() is
                // above zero. Otherwise it parks the task. For example, execute(t1) then
                // execute(t2) before any activity leaves only t2 pending, and t1 never runs.
                if (resumed || lifecycle.a.a() > 0) {
                    runOnce(task);
                } else {
                    pendingTask = task;
                }
            }
        }

        /**
         * Runs the task on the caller's thread while this object's lock is held. After the first
         * task, every later task is dropped silently.
         */
        private final void runOnce(Runnable task) {
            if (!ran) {
                ran = true;
                task.run();
            }
        }
    }

    /**
     * Stateless sink for a future's outcome, so one shared instance serves every attachment.
     */
    public static final class IgnoreResultCallback implements com.google.android.libraries.navigation.internal.abh.ap_2 {
        public static final IgnoreResultCallback instance = new IgnoreResultCallback();

        @Override
        public final void a(Throwable throwable) {
            boolean isCancellation = throwable instanceof CancellationException;
        }

        @Override
        public final void a(Object unused) {
        }

        private IgnoreResultCallback() {}
    }
}
