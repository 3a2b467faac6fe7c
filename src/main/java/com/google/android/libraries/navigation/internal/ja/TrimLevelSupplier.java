/*
 * Reads trimLevel from the CacheTrimParameters provider on each get(). CacheManager memoizes it
 * and hands it to GcUtil.waitForGc after a trim, and it records the freed-memory metrics only when
 * that call returns true.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.params.CacheTrimParameters;

/** Defines supplier for trim level flag values. */
final class TrimLevelSupplier implements Supplier<Integer> {
    private final Provider<CacheTrimParameters> tileConfigProvider;

    public TrimLevelSupplier(Provider<CacheTrimParameters> tileConfigProvider) {
        this.tileConfigProvider = tileConfigProvider;
    }

    @Override
    public final Integer get() {
        return tileConfigProvider.get().trimLevel;
    }
}
