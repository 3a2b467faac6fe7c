/*
 * Maps a FlagConfig entry to its flagId, the key RouteOptionsStore.entriesByFlag uses to index
 * entries; an argument that is not a FlagConfig fails the cast with ClassCastException.
 */
package com.google.android.libraries.navigation.internal.kc;

import com.google.android.libraries.navigation.internal.aae.ai_2;
import com.google.android.libraries.navigation.internal.route.FlagConfig;

public final class RouteEntryValueFunction implements ai_2 {
    public static final RouteEntryValueFunction INSTANCE = new RouteEntryValueFunction(0);

    @Override
    public final Object a(Object entry) {
        return ((FlagConfig) entry).flagId;
    }

    private RouteEntryValueFunction() {}

    public RouteEntryValueFunction(int unused) {}
}
