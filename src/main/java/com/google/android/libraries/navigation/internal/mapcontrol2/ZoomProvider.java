/*
 * Supplies an alpha value by casting the lazily held value to NavConfig on every getAlpha call and
 * reading its alpha field. A value of any other type would throw a ClassCastException here.
 */
package com.google.android.libraries.navigation.internal.mapcontrol2;

import com.google.android.libraries.navigation.internal.lazy.LazyValue;
import com.google.android.libraries.navigation.internal.navconfig2.NavConfig;
import com.google.android.libraries.navigation.internal.styledline.AlphaSource;

final class ZoomProvider implements AlphaSource {
    private final LazyValue navConfigProvider;

    public ZoomProvider(LazyValue provider) {
        this.navConfigProvider = provider;
    }

    @Override
    public final float getAlpha() {
        return ((NavConfig) navConfigProvider.get()).alpha;
    }
}
