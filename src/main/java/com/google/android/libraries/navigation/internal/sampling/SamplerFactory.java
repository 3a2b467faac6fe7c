/*
 * Factory whose get() returns a new Sampler wrapping the Random provider.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.Random;

public final class SamplerFactory implements Factory {
    private final Provider<Random> random;

    private SamplerFactory(Provider<Random> random) {
        this.random = random;
    }

    private static Sampler buildSampler(Provider<Random> random) {
        return new Sampler(random);
    }

    public static SamplerFactory create(Provider<Random> random) {
        return new SamplerFactory(random);
    }

    @Override
    public final Object get() {
        // The provider goes in unresolved, so no Random is fetched until Sampler.createSample
        // runs.
        return buildSampler(this.random);
    }
}
