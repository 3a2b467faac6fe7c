/*
 * Factory that returns a new Random on each get, seeded from the current reading of the Clock2 its
 * provider supplies.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.time.Clock2;

import java.util.Random;

public final class RandomFactory implements Factory {
    private final Provider<Clock2> provider;

    @Override
    public final Object get() {
        return getRandom();
    }

    /**
     * Two calls that see the same clock reading get the same seed, and so produce identical number
     * sequences.
     */
    private static Random provideRandom(Clock2 clock) {
        return Preconditions.b(SeededRandom.newSeededRandom(clock));
    }

    private final Random getRandom() {
        return provideRandom(provider.get());
    }

    private RandomFactory(Provider<Clock2> provider) {
        this.provider = provider;
    }

    public static RandomFactory create(Provider<Clock2> provider) {
        return new RandomFactory(provider);
    }
}
