/*
 * Reacts to a broadcast by stopping a timer metric and then scheduling a state reset on the owning
 * NavEventHandler.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.clearcut.TimerMetric;
import com.google.android.libraries.navigation.internal.metrics2.ServiceKey;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;

final class StateReceiver extends BroadcastReceiver {
    private final NavEventHandler owner;

    public StateReceiver(NavEventHandler owner) {
        this.owner = owner;
    }

    @Override // android.content.BroadcastReceiver
    public final void onReceive(Context context, Intent intent) {
        ((TimerMetric) NavEventHandler.getServiceRegistry(this.owner).getService(ServiceKey.TIMER_SERVICE)).stop();
        // The timer is stopped directly inside onReceive. updateState with null, null, false,
        // false is instead handed to the owner's executor under NAVIGATION_INTERNAL rather than
        // called here. The cast throws ClassCastException if the TIMER_SERVICE entry is not a
        // TimerMetric.
        NavEventHandler.getExecutorSource(this.owner).execute(() -> NavEventHandler.updateState(this.owner, null, null, false, false), ExecutorHook.NAVIGATION_INTERNAL);
    }
}
