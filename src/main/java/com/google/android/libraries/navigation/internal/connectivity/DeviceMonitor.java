/*
 * Contract for the monitor that the broadcast receivers drive. Connectivity changes reach it
 * through getNetworkMonitor and power changes through setBatteryStatus. It also takes location,
 * update requests, listeners, activity and mode, and has start, stop and close lifecycle calls.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import android.location.Location;

import com.google.android.libraries.navigation.internal.events.GestureEvent;
import com.google.android.libraries.navigation.internal.navconfig2.UpdateRequest;
import com.google.android.libraries.navigation.internal.route.UpdateListener;

public interface DeviceMonitor {
    void addListener(GestureEvent gestureEvent);

    void close();

    ConnectivityMonitor getNetworkMonitor();

    void onLocationChanged(Location location, long timeous);

    void removeUpdates(UpdateRequest request, UpdateListener listener);

    void requestUpdates(UpdateRequest request, UpdateListener listener);

    void setActive(boolean active);

    void setBatteryStatus(BatteryStatus status);

    void setMode(int mode);

    void start();

    void stop();
}
