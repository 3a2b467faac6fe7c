/*
 * Produces the logger anew on each call to a(). The four aht.a_2 providers are wrapped with
 * agx.e.a to fit the agw.a_2 parameters that LoggerSelector.selectLogger takes. The Clearcut flag
 * is read from its own provider, selectLogger picks one of the three client providers, and the
 * pick passes through agx.i_2.b. No result is cached, so every call repeats the whole path.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.features.r_2;
import com.google.android.libraries.navigation.internal.dispatch.e;
import com.google.android.libraries.navigation.internal.dispatch.g_2;
import com.google.android.libraries.navigation.internal.dispatch.h_2;
import com.google.android.libraries.navigation.internal.dispatch.i_2;

public final class LoggerSupplier implements d {

    /**
     * Candidate outcomes; on a given call only the one selectLogger picks is asked for its value.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<h_2> clientProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<e> realtimeClientProvider;
    private final com.google.android.libraries.navigation.internal.aht.a_2<g_2> multiClientProvider;
    /**
     * Read for its mode only when the flag is true; the flag itself comes from
     * clearcutEnabledProvider, not from this provider.
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<r_2> eventSinkProvider;
    /**
     * Must not yield null: booleanValue() on a null Boolean throws NullPointerException inside
     * a().
     */
    private final com.google.android.libraries.navigation.internal.aht.a_2<Boolean> clearcutEnabledProvider;

    private LoggerSupplier(com.google.android.libraries.navigation.internal.aht.a_2<h_2> clientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<e> realtimeClientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<g_2> multiClientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<r_2> eventSinkProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> clearcutEnabledProvider) {
        this.clientProvider = clientProvider;
        this.realtimeClientProvider = realtimeClientProvider;
        this.multiClientProvider = multiClientProvider;
        this.eventSinkProvider = eventSinkProvider;
        this.clearcutEnabledProvider = clearcutEnabledProvider;
    }

    /**
     * Stores the providers as given without calling any of them, so no provider runs until a() is
     * invoked.
     */
    public static LoggerSupplier create(com.google.android.libraries.navigation.internal.aht.a_2<h_2> clientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<e> realtimeClientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<g_2> multiClientProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<r_2> eventSinkProvider,
            com.google.android.libraries.navigation.internal.aht.a_2<Boolean> clearcutEnabledProvider) {
        return new LoggerSupplier(clientProvider, realtimeClientProvider, multiClientProvider,
                eventSinkProvider, clearcutEnabledProvider);
    }

    /**
     * The flag arrives already unboxed, so selectLogger never sees the flag provider, only its
     * value for this call.
     */
    private static i_2 provideLogger(com.google.android.libraries.navigation.internal.agw.a_2<h_2> clientProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<e> realtimeClientProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<g_2> multiClientProvider,
            com.google.android.libraries.navigation.internal.agw.a_2<r_2> eventSinkProvider,
            boolean isClearcutEnabled) {
        return com.google.android.libraries.navigation.internal.agx.i_2.b(LoggerSelector
                .selectLogger(clientProvider, realtimeClientProvider, multiClientProvider,
                        eventSinkProvider, isClearcutEnabled));
    }

    @Override
    public final Object a() {
        // Arguments are evaluated left to right: the four wrappers are built first, then the flag
        // provider is called, and selectLogger runs with all five. Example: flag true and mode
        // CLEARCUT_ONLY returns realtimeClientProvider's e, passed through agx.i_2.b.
        return provideLogger(com.google.android.libraries.navigation.internal.agx.e.a(clientProvider),
                com.google.android.libraries.navigation.internal.agx.e.a(realtimeClientProvider),
                com.google.android.libraries.navigation.internal.agx.e.a(multiClientProvider),
                com.google.android.libraries.navigation.internal.agx.e.a(eventSinkProvider),
                clearcutEnabledProvider.a().booleanValue());
    }
}
