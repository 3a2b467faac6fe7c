/*
 * Fans each event out to two listeners in a fixed order, the EventRouter first and then the
 * ExecutorListener. Both the sync and the async call hand the event to the router synchronously,
 * and only the second listener tells the two paths apart. So the router's work always runs on the
 * caller's thread before anything is scheduled. Flag configuration is dropped.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.clientinfo.FlagDefinitions;
import com.google.android.libraries.navigation.internal.clientinfo.MeasureUnit2;

public final class CompositeListener implements EventListener {
    private final EventRouter first;
    private final ExecutorListener second;

    public CompositeListener(EventRouter eventRouter, ExecutorListener executorListener) {
        this.first = eventRouter;
        this.second = executorListener;
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onConfigured(FlagDefinitions.Flag flag) {
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEvent(MeasureUnit2 measureUnit2) {
        this.first.onEvent(measureUnit2);
        this.second.onEvent(measureUnit2);
    }

    @Override // com.google.android.libraries.navigation.internal.dispatch.EventListener
    public void onEventAsync(MeasureUnit2 measureUnit2) {
        this.first.onEvent(measureUnit2);
        this.second.onEventAsync(measureUnit2);
    }
}
