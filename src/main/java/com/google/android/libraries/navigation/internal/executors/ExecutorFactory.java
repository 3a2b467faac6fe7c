/*
 * Holds three static ways to configure a TaskScheduler.Builder. All three cap the queue at 25.
 * createLifoExecutor and createLifoExecutorWithQueue run one task at a time in LIFO order.
 * createBoundedExecutor allows two tasks at once and sets no order. The two methods that take an
 * Observable also set the builder's gate to queue.asFuture().
 */
package com.google.android.libraries.navigation.internal.executors;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.wt.Observable;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

public class ExecutorFactory {

    public static TaskScheduler createLifoExecutor(
            bf executor) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        builder.executor = executor;
        // order is set on the object returned by withMaxConcurrency, and the chain then continues
        // from that same object. This keeps the LIFO setting on the builder that build() is called
        // on.
        TaskScheduler.Builder lifoBuilder = builder.withMaxConcurrency(1);
        lifoBuilder.order = TaskScheduler.Order.LIFO;
        return lifoBuilder.withMaxQueueSize(25).build();
    }

    public static TaskScheduler createBoundedExecutor(bf executor,
                                                      Observable<Object> queue) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        // The gate is taken from queue.asFuture() once, while the scheduler is being configured.
        // Later calls on the Observable do not change which future this scheduler holds.
        builder.gate = queue.asFuture();
        // Compared with the LIFO recipes, this one has the same queue cap of 25 but allows
        // concurrency 2 and leaves order unset.
        TaskScheduler.Builder boundedBuilder = builder.withMaxQueueSize(25).withMaxConcurrency(2);
        boundedBuilder.executor = executor;
        return boundedBuilder.build();
    }

    public static TaskScheduler createLifoExecutorWithQueue(bf executor,
                                                            Observable<Object> queue) {
        TaskScheduler.Builder builder = new TaskScheduler.Builder();
        // This method is the same as createLifoExecutor except for this gate.
        builder.gate = queue.asFuture();
        builder.executor = executor;
        TaskScheduler.Builder lifoBuilder = builder.withMaxConcurrency(1);
        lifoBuilder.order = TaskScheduler.Order.LIFO;
        return lifoBuilder.withMaxQueueSize(25).build();
    }
}
