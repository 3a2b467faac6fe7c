/*
 * Dependency-injection factory: each get takes a Random from the injected provider, asks
 * DecayingCounterFactory for a DecayingCounter built with it, and passes the result through
 * ProvidesUtil.checkNotNull.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.provider.Provider;

import java.util.Random;

public final class RandomSamplerProvider implements Factory {
    private static DecayingCounter createSampler(Random random) {
        return ProvidesUtil.checkNotNull(DecayingCounterFactory.createDecayingCounter(random));
    }

    /**
     * Sole way to build this factory, since the constructor is private; the provider is read on
     * each get, not here.
     */
    public static RandomSamplerProvider create(Provider<Random> provider) {
        return new RandomSamplerProvider(provider);
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final DecayingCounter provide() {
        return createSampler(this.randomProvider.get());
    }

    private RandomSamplerProvider(Provider<Random> provider) {
        this.randomProvider = provider;
    }

    private final Provider<Random> randomProvider;
}
