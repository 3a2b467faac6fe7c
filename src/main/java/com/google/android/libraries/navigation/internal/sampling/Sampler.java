/*
 * Creates RandomSampler instances from a Random provider, throwing NullPointerException for a null
 * provider or a null Random.
 */
package com.google.android.libraries.navigation.internal.sampling;

import com.google.android.libraries.navigation.internal.inject.Provider;

import java.util.Objects;
import java.util.Random;

public final class Sampler {

    private final Provider<Random> random;

    public Sampler(Provider<Random> random) {
        this.random = checkNotNull(random, 1);
    }

    public final RandomSampler createSample(float f) {
        // A Random is fetched from the provider on each call and paired with the given float.
        return new RandomSampler(checkNotNull(random.get(), 1), f);
    }

    private static <T> T checkNotNull(T t, int i) {
        return Objects.requireNonNull(t, "@AutoFactory method argument is null but is not marked @Nullable. Argument index: 1");
    }
}
