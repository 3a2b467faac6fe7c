/*
 * Turns power connect and disconnect broadcasts into CHARGING and DISCHARGING states on the device
 * monitor. Any other action is reported as a registration error and leaves the status unchanged.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.android.libraries.navigation.internal.util.Diagnostics;

public final class PowerConnectionReceiver extends BroadcastReceiver {
    private final DeviceMonitor deviceMonitor;

    public PowerConnectionReceiver(DeviceMonitor deviceMonitor) {
        this.deviceMonitor = deviceMonitor;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        // Only CHARGING and DISCHARGING are set here; this receiver never sets UNKNOWN.
        if (action.equals("android.intent.action.ACTION_POWER_CONNECTED")) {
            this.deviceMonitor.setBatteryStatus(BatteryStatus.CHARGING);
        } else if (action.equals("android.intent.action.ACTION_POWER_DISCONNECTED")) {
            this.deviceMonitor.setBatteryStatus(BatteryStatus.DISCHARGING);
        } else {
            Diagnostics.reportError("PowerConnectionReceiver should be only registered to ACTION_POWER_CONNECTED and ACTION_POWER_DISCONNECTED!");
        }
    }
}
