/*
 * Adapts a Job into an AsyncFunction for TaskScheduler by handing the job to the bc_2 executor's a
 * method and returning what that gives back.
 */
package com.google.android.libraries.navigation.internal.wu;

import com.google.android.libraries.navigation.internal.abh.ba_2;
import com.google.android.libraries.navigation.internal.abh.bc_2;

public final class CallableTask<R> implements TaskScheduler.AsyncFunction<R> {
    private TaskScheduler.Job<R> job;

    public CallableTask(TaskScheduler.Job<R> job) {
        this.job = job;
    }

    @Override
    public final ba_2 runAsync(bc_2 executor) {
        return executor.a(this.job);
    }
}
