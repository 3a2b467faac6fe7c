/*
 * Dependency-injection factory that builds a new SamplerSelector on every get, pulling a Random,
 * DecayingCounter and Clock2 from its three providers at that moment rather than when the factory
 * is created.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Random;

public final class SamplerSelectorProvider implements Factory {
    /**
     * Supplies the Clock2 passed to each selector for time readings.
     */
    private final Provider<Clock2> hashProvider;
    private final Provider<Random> randomProvider;
    /**
     * Supplies the DecayingCounter passed to each selector.
     */
    private final Provider<DecayingCounter> samplerProvider;

    private static SamplerSelector newSelector(Random random, DecayingCounter decayingCounter, Clock2 clock2) {
        return new SamplerSelector(random, decayingCounter, clock2);
    }

    /**
     * Providers are taken in the order Random, DecayingCounter, Clock2, matching the
     * SamplerSelector constructor.
     */
    public static SamplerSelectorProvider create(Provider<Random> provider, Provider<DecayingCounter> provider2, Provider<Clock2> provider3) {
        return new SamplerSelectorProvider(provider, provider2, provider3);
    }

    @Override
    public final Object get() {
        return createSelector();
    }

    private final SamplerSelector createSelector() {
        return newSelector(this.randomProvider.get(), this.samplerProvider.get(), this.hashProvider.get());
    }

    private SamplerSelectorProvider(Provider<Random> provider, Provider<DecayingCounter> provider2, Provider<Clock2> provider3) {
        this.randomProvider = provider;
        this.samplerProvider = provider2;
        this.hashProvider = provider3;
    }
}
