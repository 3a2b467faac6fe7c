/*
 * Holds submitted tasks in a lock-free queue and hands them to the scheduled delegate once a timer
 * fires. The constructor uses the lifecycle registry's executor to start a 3-second fallback
 * timer, and the first queued task starts a separate 7-second timer. Whichever timer fires first
 * sets drained. After that, execute forwards each task at once, and the queue is emptied in the
 * order tasks arrived.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aai.d;
import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.lifecycle.LifecycleRegistry2;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

/** Queues tasks until it is released, then runs queued and later tasks on the delegate. */
public final class DeferredExecutor implements Executor {
    private static final d logger = d.a("com/google/android/libraries/navigation/internal/xl/af");
    private final bf delegate;
    private final ConcurrentLinkedQueue<Runnable> pendingTasks = new ConcurrentLinkedQueue<>();
    /**
     * Once true it stays true. It is volatile so that execute on any thread sees the switch
     * without locking.
     */
    private volatile boolean drained = false;
    /**
     * Lets only the first queued task start the 7-second timer; later tasks just join the queue.
     */
    private final AtomicBoolean flushScheduled = new AtomicBoolean();

    public DeferredExecutor(bf scheduledExecutor, LifecycleRegistry2 lifeCycleRegistry) {
        this.delegate = scheduledExecutor;
        // The 3-second countdown starts when the registry's executor runs scheduleFallbackDrain,
        // not when this constructor runs.
        ExecutorUtil.asExecutor(lifeCycleRegistry).execute(this::scheduleFallbackDrain);
    }

    private final void drainPending() {
        while (true) {
            Runnable task = pendingTasks.poll();
            if (task == null) {
                break;
            }
            delegate.execute(task);
        }
    }

    private final void scheduleDrain() {
        // A task can be queued after drained flips but after the timer's drain loop has already
        // finished; draining again here moves that task on instead of stranding it.
        if (drained) {
            drainPending();
            return;
        }
        if (flushScheduled.getAndSet(true)) {
            return;
        }
        // Example: if the first execute happens at t=0, a drain is due at t=7s; if the fallback
        // fires earlier, the tasks flush then and this later drain only finds an empty queue.
        ExecutorUtil.ignoreResult(delegate.a(this::onFlushTimeout, 7000L, TimeUnit.MILLISECONDS));
    }

    private final Void onFlushTimeout() {
        drainAll();
        return null;
    }

    public final void scheduleFallbackDrain() {
        ExecutorUtil.ignoreResult(delegate.a(this::onFallbackTimeout, 3000L, TimeUnit.MILLISECONDS));
    }

    private final Void onFallbackTimeout() {
        drainAll();
        return null;
    }

    private final void drainAll() {
        drained = true;
        drainPending();
    }

    @Override
    public final void execute(Runnable command) {
        if (drained) {
            delegate.execute(command);
        } else {
            pendingTasks.add(command);
            scheduleDrain();
        }
    }
}
