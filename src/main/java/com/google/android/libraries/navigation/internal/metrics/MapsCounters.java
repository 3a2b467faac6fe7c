/*
 * Builds two counters on a CounterFactory over the given ClearcutLogger under the name
 * MAPS_API_COUNTERS: a plain StartupTime counter and a FrameTime counter bucketed through
 * PowerOfTwoRounder. Both are created once in the constructor, and flush forwards to that same
 * factory.
 */
package com.google.android.libraries.navigation.internal.metrics;

import androidx.annotation.VisibleForTesting;

import com.google.android.libraries.navigation.internal.og.ClearcutLogger;
import com.google.android.libraries.navigation.internal.clearcut.Counter;
import com.google.android.libraries.navigation.internal.clearcut.CounterFactory;

public final class MapsCounters {
    public final Counter frameTime;
    private final CounterFactory registry;
    public final Counter startupTime;

    @VisibleForTesting
    private MapsCounters(CounterFactory factory) {
        this.registry = factory;
        this.startupTime = factory.newCounter("StartupTime").build();
        this.frameTime = factory.newBucketedCounter("FrameTime", PowerOfTwoRounder.INSTANCE).build();
    }

    public static MapsCounters create(ClearcutLogger factory) {
        return new MapsCounters(new CounterFactory(factory, "MAPS_API_COUNTERS", Integer.MAX_VALUE));
    }

    public final void flush() {
        this.registry.flush();
    }
}
