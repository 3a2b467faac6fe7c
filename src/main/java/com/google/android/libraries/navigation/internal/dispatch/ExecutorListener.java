/*
 * Records each event as an impression through a PropertyHelper, either on the caller's thread or
 * on a supplied Executor. onEvent builds an impression reference whose request type is the
 * MeasureUnit2 and passes it to record. onEventAsync only schedules that same onEvent call, so
 * both paths produce identical records and differ only in thread and timing.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.MeasureUnit2;
import com.google.android.libraries.navigation.internal.impression.ImpressionReferenceBuilderImpl;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;

import java.util.concurrent.Executor;

public final class ExecutorListener implements EventListener {
    private final Executor executor;
    private final PropertyHelper sink;

    public ExecutorListener(PropertyHelper propertyHelper, Executor executor) {
        this.sink = propertyHelper;
        this.executor = executor;
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onConfigured(FlagDefinitions.Flag flag) {
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEvent(MeasureUnit2 measureUnit2) {
        // A new builder is made for every event, so no state carries over between calls.
        this.sink.record(new ImpressionReferenceBuilderImpl().setRequestType(measureUnit2).build());
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEventAsync(final MeasureUnit2 measureUnit2) {
        // Nothing is recorded until the task runs, and the order of records across events follows
        // the executor; under the Executor contract a rejected task may throw
        // RejectedExecutionException back to this caller.
        this.executor.execute(new Runnable() {
            @Override // java.lang.Runnable
            public final void run() {
                ExecutorListener.this.onEvent(measureUnit2);
            }
        });
    }
}
