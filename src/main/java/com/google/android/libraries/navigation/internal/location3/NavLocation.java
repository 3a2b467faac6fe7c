/*
 * Extends the platform Location with navigation state: optional extras plus two flags that back
 * the ClientInfo enabled accessors, a freshness check delegated to GeometryUtil, and elapsed
 * realtime reported in milliseconds.
 */
package com.google.android.libraries.navigation.internal.location3;

import android.location.Location;

import com.google.android.libraries.navigation.internal.clock.Clock2;

import java.util.concurrent.TimeUnit;

/**
 * Location carrying navigation-specific state alongside the platform fields.
 */
public abstract class NavLocation extends Location implements ClientInfo {

    /**
     * Starts null, so callers must handle a location without extras.
     */
    public LocationExtras extras = null;

    @Deprecated
    public boolean legacyEnabled;

    public boolean enabled;

    public NavLocation(String locationProvider) { super(locationProvider); }

    public final boolean isFresh(Clock2 clock) {
        // Passes 0L as the final argument to GeometryUtil's check.
        return GeometryUtil.isFresh(this, clock, 0L);
    }

    @Override
    public final boolean isEnabled() {
        return enabled;
    }

    @Deprecated
    @Override
    public final boolean isLegacyEnabled() {
        return legacyEnabled;
    }

    @Override
    public long getElapsedRealtimeMillis() {
        // TimeUnit conversion truncates, so 1,999,999 ns yields 1 ms.
        return TimeUnit.NANOSECONDS.toMillis(getElapsedRealtimeNanos());
    }
}
