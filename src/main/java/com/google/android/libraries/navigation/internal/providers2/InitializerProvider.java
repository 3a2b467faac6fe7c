/*
 * Supplies the startup initializer: each get call constructs a new DefaultInitializer and returns
 * it as an Initializer through ProvidesUtil.provide.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.ht.DefaultInitializer;
import com.google.android.libraries.navigation.internal.ht.Initializer;

/**
 * This factory provides an {@link Initializer}.
 */
public final class InitializerProvider implements Factory {

    /**
     * No state is kept between calls, so two get calls start from two separate DefaultInitializer
     * objects.
     */
    private static Initializer provideInitializer() {
        return ProvidesUtil.provide(new DefaultInitializer());
    }

    @Override
    public Object get() {
        return provideInitializer();
    }
}
