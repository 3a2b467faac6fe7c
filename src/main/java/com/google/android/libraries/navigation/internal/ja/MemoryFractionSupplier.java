/*
 * Reads thresholdTrimFraction from the CacheTrimParameters provider on each get(). CacheManager
 * memoizes it as trimFractionSupplier, and shouldTrim passes it as the override fraction for
 * THRESHOLD_REACHED, which doesn't cap it at 0.8 because that level's trimsInBackground is false.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.params.CacheTrimParameters;

/** Defines supplier for trim memory fraction flag values. */
final class MemoryFractionSupplier implements Supplier<Float> {
    private final Provider<CacheTrimParameters> tileConfigProvider;

    public MemoryFractionSupplier(Provider<CacheTrimParameters> tileConfigProvider) {
        this.tileConfigProvider = tileConfigProvider;
    }

    @Override
    public final Float get() {
        return tileConfigProvider.get().thresholdTrimFraction;
    }
}
