/*
 * Receives connectivity-change broadcasts and asks the device monitor's network monitor to
 * refresh. Any other action is reported as a registration error and otherwise ignored. The work
 * runs inside a trace section that is closed on both normal and exceptional exit.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.util.Diagnostics;
import com.google.android.libraries.navigation.internal.tracing.Trace;
import com.google.android.libraries.navigation.internal.tracing.TraceSection;

public final class ConnectivityChangeReceiver extends BroadcastReceiver {
    private final DeviceMonitor deviceMonitor;

    public ConnectivityChangeReceiver(DeviceMonitor deviceMonitor) {
        this.deviceMonitor = deviceMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        // The section may be null, so both exit paths check it before closing.
        TraceSection section = Trace.beginSection("ConnectivityChangeReceiver.onReceive");
        try {
            if (intent.getAction().equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                this.deviceMonitor.getNetworkMonitor().refresh();
            } else {
                Diagnostics.reportError("ConnectivityChangeReceiver should be only registered to CONNECTIVITY_ACTION!");
            }
        } catch (Throwable th) {
            if (section != null) {
                // If closing also throws, that second error is attached to the first as
                // suppressed, so the original is still what gets rethrown.
                try {
                    section.close();
                } catch (Throwable th2) {
                    ThrowableUtil.addSuppressed(th, th2);
                }
            }
            throw th;
        }
        // The normal path closes the section here, after the try, so each exit closes it once.
        if (section != null) {
            section.close();
        }
    }
}
