/*
 * Supplies, on each call to a(), a boxed flag that is true only when the logging mode of the r_2
 * the provider returns at that moment is CLEARCUT_ONLY or UE3_AND_CLEARCUT, by handing that test
 * to LoggerSelector.usesClearcut.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.provider.a_2;
import com.google.android.libraries.navigation.internal.features.r_2;

public final class ClearcutEnabledSupplier implements d {

    private final a_2<r_2> eventSinkProvider;

    private ClearcutEnabledSupplier(a_2<r_2> eventSinkProvider) {
        this.eventSinkProvider = eventSinkProvider;
    }

    public static ClearcutEnabledSupplier create(a_2<r_2> eventSinkProvider) {
        return new ClearcutEnabledSupplier(eventSinkProvider);
    }

    /**
     * Nothing is cached: the provider is queried again on every call, so the result follows
     * whatever r_2 it hands back each time.
     */
    private final Boolean isClearcutEnabled() {
        return LoggerSelector.usesClearcut(eventSinkProvider.a());
    }

    @Override
    public final Object a() {
        return isClearcutEnabled();
    }
}
