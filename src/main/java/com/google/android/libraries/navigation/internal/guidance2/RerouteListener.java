package com.google.android.libraries.navigation.internal.guidance2;

/**
 * Observer for reroute events.
 */
public interface RerouteListener extends GuidanceCallback {
    /**
     * Receives the cause; UNKNOWN covers reroutes without a particular reason.
     */
    void onReroute(RerouteReason rerouteReason);
}
