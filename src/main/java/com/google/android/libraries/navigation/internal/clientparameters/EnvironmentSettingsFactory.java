/*
 * Hands out the EnvironmentSettings of the current NavigationContext through the Factory
 * interface. get() delegates to provide(), which reads the context from the delegate provider and
 * returns its getEnvironment() value after ProvidesUtil.checkNotNull; the factory itself holds
 * only the provider.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.navconfig2.EnvironmentSettings;

public final class EnvironmentSettingsFactory implements Factory {
    private final Provider<NavigationContext> delegate;

    private EnvironmentSettingsFactory(Provider<NavigationContext> delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final EnvironmentSettings provide() {
        return extractEnvironmentSettings(delegate.get());
    }

    public static EnvironmentSettingsFactory create(Provider<NavigationContext> delegate) {
        return new EnvironmentSettingsFactory(delegate);
    }

    /**
     * Private, so the only route to this extraction is an instance created by create() and asked
     * through get().
     */
    private static EnvironmentSettings extractEnvironmentSettings(NavigationContext navigationContext) {
        return ProvidesUtil.checkNotNull(navigationContext.getEnvironment());
    }
}
