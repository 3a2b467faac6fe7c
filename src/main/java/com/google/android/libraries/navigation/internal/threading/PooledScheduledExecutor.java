/*
 * Runs BaseExecutor tasks on a fixed-size thread pool whose work queue is a DelayQueue, so a
 * worker takes a task only once its delay has expired. Delayed tasks are placed in the queue
 * directly, and ready tasks go through execute. Shutdown calls reach the base class first and then
 * the pool.
 */
package com.google.android.libraries.navigation.internal.threading;

import java.util.List;
import java.util.concurrent.DelayQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.common.base.Preconditions;

/**
 * A {@link ThreadPoolExecutor} backed executor whose threads are named after its
 * {@link ExecutorHook}.
 */
 final class PooledScheduledExecutor extends BaseExecutor {
    private final ExecutorHook threadType;

    private final ThreadPoolExecutor executor;

    public PooledScheduledExecutor(
            ExecutorHook threadType,
            int threadCount,
            Clock2 clock,
            ScheduledExecutorService alarmExecutor,
            TraceSpan metricParent) {
        super(threadType.threadName, clock, alarmExecutor, metricParent);
        Preconditions.checkArgument(threadCount > 0);
        this.threadType = threadType;
        // Core and maximum sizes are both threadCount with zero keep-alive, so the pool never
        // grows past threadCount; the queue is unbounded, so offers never fail.
        this.executor = new PooledThreadExecutor(
                this, threadCount, threadCount, 0, TimeUnit.MILLISECONDS,
                new DelayQueue<>(), // WorkQueue is unbounded.
                new NamedThreadFactory(threadType), metricParent);
    }

    @Override
    public final void schedule(Task<?> task) {
        if (task.getDelay(TimeUnit.NANOSECONDS) > 0) {
            // Put delayed tasks straight into the queue and pre-start a core thread if it's not
            // yet created.
            executor.getQueue().offer(task);
            // Queuing directly bypasses execute, which is what normally starts workers, so a core
            // thread is prestarted if fewer than threadCount exist. For example, with no thread
            // running it starts one that waits on the queue until the delay ends.
            executor.prestartCoreThread();
        } else {
            // Ready tasks are executed directly.
            executor.execute(task);
        }
    }

    @Override
    public final void shutdown() {
        super.shutdown();
        executor.shutdown();
    }

    @Override
    public final List<Runnable> shutdownNow() {
        super.shutdownNow();
        // Returns the tasks that never started, including delayed ones still waiting in the queue.
        return executor.shutdownNow();
    }

    @Override
    public final boolean isSingleThreaded() {
        return ExecutorHook.isSingleThreaded(this.threadType);
    }
}
