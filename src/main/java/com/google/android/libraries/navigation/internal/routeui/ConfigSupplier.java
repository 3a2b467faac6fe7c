/*
 * Holds one bn_2 given at construction and returns that same object from each a() call, so it can
 * be supplied wherever an a_2 is expected.
 */
package com.google.android.libraries.navigation.internal.routeui;

import com.google.android.libraries.navigation.internal.agw.a_2;
import com.google.android.libraries.navigation.internal.styledline.bn_2;

/**
 * Supplies the {@link bn_2} instance to inject.
 */
public final class ConfigSupplier implements a_2 {
    private bn_2 config;

    @Override
    public final Object a() {
        // A null passed to the constructor comes back as null.
        return this.config;
    }

    public ConfigSupplier(bn_2 factory) {
        this.config = factory;
    }
}
