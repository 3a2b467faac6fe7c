/*
 * A Dagger-style factory: create wraps a Ticker provider, and each get call pulls a fresh Ticker
 * and builds a new PerfettoTrigger, so no instance is cached or shared between calls.
 */
package com.google.android.libraries.navigation.internal.perfetto;

import com.google.android.libraries.navigation.internal.base.Ticker;
import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class PerfettoTriggerFactory implements Factory {
    private final Provider<Ticker> provider;

    private PerfettoTriggerFactory(Provider<Ticker> provider) {
        this.provider = provider;
    }

    private static PerfettoTrigger newPerfettoTrigger(Ticker ticker) {
        return new PerfettoTrigger(ticker);
    }

    public static PerfettoTriggerFactory create(Provider<Ticker> provider) {
        return new PerfettoTriggerFactory(provider);
    }

    /**
     * Returns Object to fit the raw Factory interface; the value is always a PerfettoTrigger.
     */
    @Override
    public final Object get() {
        return buildTrigger();
    }

    private final PerfettoTrigger buildTrigger() {
        return newPerfettoTrigger(this.provider.get());
    }
}
