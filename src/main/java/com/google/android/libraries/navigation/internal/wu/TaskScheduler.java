/*
 * Runs submitted asynchronous tasks on a bc_2 executor, with limits on how many run at once and
 * how many may wait. submit wraps the work in an Execution and links it into a LinkedDeque. drain
 * starts queued tasks while the gate future is done and activeCount is below maxConcurrent. Each
 * task calls onTaskFinished through a listener on its future, which frees a slot and drains again.
 * LIFO starts the newest queued task first and FIFO the oldest. When the queue is over its limit,
 * the oldest waiting task is removed and a TaskException is passed to its future.
 */
package com.google.android.libraries.navigation.internal.wu;

import android.os.SystemClock;

import com.google.android.libraries.navigation.internal.aae.az;
import com.google.android.libraries.navigation.internal.abh.ao_2;
import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bc_2;
import com.google.android.libraries.navigation.internal.abh.br;

import java.util.concurrent.Callable;

public final class TaskScheduler {
    private static final com.google.android.libraries.navigation.internal.aai.d LOG = com.google.android.libraries.navigation.internal.aai.d.a("com/google/android/libraries/navigation/internal/wu/e");
    /**
     * Accessed only under this scheduler's monitor.
     */
    private final LinkedDeque<Execution<?>> queue = new LinkedDeque<>();
    private final int maxConcurrent;
    private final int maxQueueSize;
    private final Order order;
    public final bc_2 executor;
    private final ba_2<?> gate;
    /**
     * Tasks handed to the executor and not yet finished; changed only under the monitor.
     */
    private int activeCount;

    private TaskScheduler(int maxConcurrent, int maxQueueSize, Order order, bc_2 executor, ba_2<?> gate) {
        this.maxConcurrent = maxConcurrent;
        this.maxQueueSize = maxQueueSize;
        this.order = order;
        this.executor = executor;
        this.gate = gate;
    }

    // Returns the task evicted because the queue grew too long, or null.
    private final synchronized Execution<?> enqueue(Execution<?> execution) {
        ListNode<Execution<?>> node = this.queue.addLast(execution);
        // drain may start the new task at once, which unlinks its node.
        drain();
        // Only a task that is still queued needs a cancel listener; removing it on cancel keeps
        // cancelled work from using a slot.
        if (!this.queue.isUnlinked(node)) {
            scheduleCancelCheck(execution.future, node);
        }
        // With maxQueueSize 2 and two tasks waiting, a third makes size 3, and removeLast evicts
        // the oldest. With maxQueueSize 0 and every slot busy, the new task evicts itself.
        if (this.queue.size > this.maxQueueSize) {
            return this.queue.removeLast();
        }
        return null;
    }

    private final Execution<?> nextTask() {
        // Ordinal 0 is LIFO and 1 is FIFO. Because addLast links at the head, removeFirst yields
        // the newest task and removeLast the oldest.
        int ordinal = this.order.ordinal();
        if (ordinal == 0) {
            return this.queue.removeFirst();
        }
        if (ordinal == 1) {
            return this.queue.removeLast();
        }
        throw new AssertionError(this.order);
    }

    private final void drain() {
        // Nothing starts until the gate is done, and the loop stops once maxConcurrent tasks are
        // active.
        while (this.gate.isDone() && !this.queue.isEmpty() && this.activeCount < this.maxConcurrent) {
            this.activeCount++;
            this.executor.execute(nextTask());
        }
    }

    private final synchronized void removeFromQueue(ListNode<Execution<?>> listNode) {
        // removeNode returns false and changes nothing when the task has already left the queue.
        this.queue.removeNode(listNode);
    }

    // Drops the queued task once its future is cancelled.
    private final void scheduleCancelCheck(ba_2<?> listenableFuture, ListNode<Execution<?>> listNode) {
        // The listener is registered to run on the scheduler's executor, and only a cancelled
        // future leads to removal.
        listenableFuture.a(() -> {
            if (listenableFuture.isCancelled()) {
                removeFromQueue(listNode);
            }
        }, this.executor);
    }

    public final synchronized void onTaskFinished() {
        // Called from each Execution's finish; it releases the slot taken in drain and starts
        // waiting work.
        this.activeCount--;
        drain();
    }

    /**
     * Wrapping the job in CallableTask sends it through the same queue and limits as submit.
     */
    public final <R> ba_2<R> submitCallable(String str, Job<R> job) {
        return submit(str, new CallableTask(job));
    }

    public final synchronized void onGateReady() {
        drain();
    }

    public final void start() {
        // Registers onGateReady with the gate, so queued tasks start once the gate completes;
        // build calls this.
        this.gate.a(this::onGateReady, this.executor);
    }

    public final <R> ba_2<R> submit(String str, AsyncFunction<R> asyncFunction) {
        Execution<R> execution = new Execution<>(str, asyncFunction, SystemClock.elapsedRealtime());
        // The evicted task's future is given its exception outside the scheduler's monitor.
        Execution<?> evicted = enqueue(execution);
        if (evicted != null) {
            evicted.future.a(new TaskException());
        }
        // The caller gets the Execution's own future, so cancelling it while queued triggers the
        // removal set up in scheduleCancelCheck.
        return execution.future;
    }

    public interface AsyncFunction<R> {
        ba_2<R> runAsync(bc_2 executor) throws Exception;
    }

    public static class TaskException extends Exception {
        public TaskException() {
        }
    }

    public interface Job<R> extends Callable<R> {
    }

    public enum Order {
        LIFO,
        FIFO
    }

    public static final class Builder {
        /**
         * Integer.MAX_VALUE leaves the limit effectively unbounded.
         */
        private int maxConcurrency = Integer.MAX_VALUE;
        private int maxQueueSize = Integer.MAX_VALUE;
        /**
         * With the default LIFO order, the newest queued task starts first.
         */
        public Order order = Order.LIFO;
        public ba_2<?> gate = ao_2.a(true);
        public bc_2 executor = null;

        public final TaskScheduler build() {
            // build calls start, so completion of the gate triggers a drain.
            TaskScheduler taskScheduler = new TaskScheduler(this.maxConcurrency, this.maxQueueSize, this.order, az.a(this.executor), this.gate);
            taskScheduler.start();
            return taskScheduler;
        }

        public final Builder withMaxConcurrency(int i) {
            az.a(this.maxQueueSize > 0);
            this.maxConcurrency = i;
            return this;
        }

        public final Builder withMaxQueueSize(int i) {
            // Zero is accepted; then every task that cannot start at once is evicted.
            az.a(i >= 0);
            this.maxQueueSize = i;
            return this;
        }
    }

    public class Execution<R> implements Runnable {
        /**
         * Returned to the submitter. run passes invoke's result to it, and eviction can complete
         * it earlier.
         */
        public final br<R> future = new br<>();
        private final AsyncFunction<R> function;
        private final long enqueuedAt;
        private final String name;
        private long startTimeMs;

        private Execution(String str, AsyncFunction<R> asyncFunction, long j) {
            this.function = asyncFunction;
            this.enqueuedAt = j;
            this.name = str;
        }

        private final ba_2<R> invoke() {
            // A future that is already done, for example cancelled before the removal listener
            // ran, skips the work.
            if (this.future.isDone()) {
                return ao_2.a();
            }
            try {
                return this.function.runAsync(TaskScheduler.this.executor);
            } catch (Exception e) {
                // An exception from runAsync is passed to ao_2.a instead of escaping run.
                return ao_2.a(e);
            }
        }

        @Override
        public void run() {
            this.startTimeMs = SystemClock.elapsedRealtime();
            this.future.a(invoke());
            // finish is a listener on the task's future, so the slot is released through that
            // listener rather than when run returns.
            this.future.a(() -> finish(), TaskScheduler.this.executor);
        }

        private void finish() {
            SystemClock.elapsedRealtime();
            TaskScheduler.this.onTaskFinished();
        }
    }
}
