/*
 * Builds ReroutingFileProvider instances through the Factory interface. create captures three
 * providers, and every get call reads one value from each and constructs a new
 * ReroutingFileProvider from them.
 */
package com.google.android.libraries.navigation.internal.rerouting;

import android.content.Context;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.preferences.Preferences;
import com.google.android.libraries.navigation.internal.typography.AppTypography;

public final class ReroutingFileProviderFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<AppTypography> optionsProvider;
    private final Provider<Preferences> preferencesProvider;

    /**
     * Private, so instances come only from create, which passes the three providers straight
     * through.
     */
    private ReroutingFileProviderFactory(Provider<Context> provider, Provider<AppTypography> provider2, Provider<Preferences> provider3) {
        this.contextProvider = provider;
        this.optionsProvider = provider2;
        this.preferencesProvider = provider3;
    }

    private static ReroutingFileProvider createInstance(Context context, AppTypography appTypography, Preferences preferences) {
        return new ReroutingFileProvider(context, appTypography, preferences);
    }

    public static ReroutingFileProviderFactory create(Provider<Context> provider, Provider<AppTypography> provider2, Provider<Preferences> provider3) {
        return new ReroutingFileProviderFactory(provider, provider2, provider3);
    }

    /**
     * Returns Object to satisfy Factory, so callers cast the result to ReroutingFileProvider.
     */
    @Override
    public final Object get() {
        return buildFileProvider();
    }

    /**
     * Providers are queried on each call rather than in the constructor, so each get returns a
     * distinct instance built from whatever the providers supply at that moment.
     */
    private final ReroutingFileProvider buildFileProvider() {
        return createInstance(this.contextProvider.get(), this.optionsProvider.get(), this.preferencesProvider.get());
    }
}
