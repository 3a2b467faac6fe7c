/*
 * Factory whose get resolves an optional ThreadsConfiguration through ProviderModule.provideConfig
 * and then passes the result through Preconditions.b. It reads the Optional from its provider
 * afresh on each call.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ThreadsConfigFactory implements Factory {
    private final Provider<Optional<ThreadsConfiguration>> configProvider;

    @Override
    public final Object get() {
        return getConfig();
    }

    /**
     * What an empty Optional resolves to is decided by ProviderModule.provideConfig, not by this
     * factory.
     */
    private static ThreadsConfiguration provideConfig(Optional<ThreadsConfiguration> config) {
        return Preconditions.b(ProviderModule.provideConfig(config));
    }

    private final ThreadsConfiguration getConfig() {
        return provideConfig(configProvider.get());
    }

    private ThreadsConfigFactory(Provider<Optional<ThreadsConfiguration>> configProvider) {
        this.configProvider = configProvider;
    }

    public static ThreadsConfigFactory create(
            Provider<Optional<ThreadsConfiguration>> configProvider) {
        return new ThreadsConfigFactory(configProvider);
    }
}
