/*
 * Returns the TileConfig provider's maxZoom as a Float. CacheManager memoizes it as
 * memoryFractionSupplier and passes it to onMemoryTrim for COMPLETE through UI_HIDDEN, where it is
 * capped at the level's threshold, e.g. 0.8 under MODERATE becomes 0.5.
 */
package com.google.android.libraries.navigation.internal.ja;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;

/** Defines supplier for trim fraction flag values. */
final class TrimFractionSupplier implements Supplier<Float> {
    private final Provider<TileConfig> tileConfigProvider;

    public TrimFractionSupplier(Provider<TileConfig> tileConfigProvider) {
        this.tileConfigProvider = tileConfigProvider;
    }

    @Override
    public final Float get() {
        return tileConfigProvider.get().maxZoom;
    }
}
