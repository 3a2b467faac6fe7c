/*
 * Reads trimThreshold from the CacheTrimParameters provider on each get(). CacheManager's
 * shouldTrim trims once the used share of max memory exceeds this value and uses 0.5 when it is
 * negative, e.g. 0.75 with 600 of 768 MB used (0.78) triggers a trim.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.params.CacheTrimParameters;

/** Defines supplier for trim threshold flag values. */
final class TrimThresholdSupplier implements Supplier<Float> {
    private final Provider<CacheTrimParameters> tileConfigProvider;

    public TrimThresholdSupplier(Provider<CacheTrimParameters> tileConfigProvider) {
        this.tileConfigProvider = tileConfigProvider;
    }

    @Override
    public final Float get() {
        return tileConfigProvider.get().trimThreshold;
    }
}
