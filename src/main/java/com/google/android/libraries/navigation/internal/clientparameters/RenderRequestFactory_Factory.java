/*
 * Injection factory that builds a new RenderRequestFactory each time get is called. create stores
 * six providers. get calls createInstance, which resolves the context and the token option
 * straight away and passes the other four providers through ProviderUtil.provide, giving the lazy
 * Provider type that the RenderRequestFactory constructor declares. newInstance then calls that
 * public constructor.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import android.content.Context;

import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProviderUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.style.StyleSettings;
import com.google.android.libraries.navigation.internal.flags.ClientFactory;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

/**
 * Holds providers rather than values, so nothing is resolved until get is called.
 */
public final class RenderRequestFactory_Factory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<ClientFactory> featureProvider;
    private final Provider<StyleSettings> styleProvider;
    private final Provider<VersionConfig> settingsProvider;
    private final Provider<VersionInfo> localeProvider;
    private final Provider<Optional<String>> tokenProvider;

    /**
     * Private, so instances come only from create.
     */
    private RenderRequestFactory_Factory(Provider<Context> contextProvider,
                                         Provider<ClientFactory> featureProvider,
                                         Provider<StyleSettings> styleProvider,
                                         Provider<VersionConfig> settingsProvider, Provider<VersionInfo> localeProvider,
                                         Provider<Optional<String>> tokenProvider) {
        this.contextProvider = contextProvider;
        this.featureProvider = featureProvider;
        this.styleProvider = styleProvider;
        this.settingsProvider = settingsProvider;
        this.localeProvider = localeProvider;
        this.tokenProvider = tokenProvider;
    }

    /**
     * Returns Object to match Factory; nothing is cached, so every call builds and returns a
     * separate RenderRequestFactory.
     */
    @Override
    public final Object get() {
        return createInstance();
    }

    private final RenderRequestFactory createInstance() {
        // The context and token are fixed when get runs, while the feature, style, settings and
        // locale providers stay lazy and are read each time a request is created.
        return newInstance(contextProvider.get(),
                ProviderUtil.provide(featureProvider),
                ProviderUtil.provide(styleProvider),
                ProviderUtil.provide(settingsProvider),
                ProviderUtil.provide(localeProvider),
                tokenProvider.get());
    }

    /**
     * Converts nothing itself; it only forwards the already adapted arguments to the public
     * RenderRequestFactory constructor.
     */
    private static RenderRequestFactory newInstance(Context context, com.google.android.libraries.navigation.internal.lazy.Provider<ClientFactory> featureProvider, com.google.android.libraries.navigation.internal.lazy.Provider<StyleSettings> styleProvider, com.google.android.libraries.navigation.internal.lazy.Provider<VersionConfig> settingsProvider, com.google.android.libraries.navigation.internal.lazy.Provider<VersionInfo> localeProvider, Optional<String> tokenSupplier) {
        return new RenderRequestFactory(context, featureProvider, styleProvider, settingsProvider, localeProvider, tokenSupplier);
    }

    /**
     * Entry point for wiring: stores the six providers in constructor order without reading any of
     * them.
     */
    public static RenderRequestFactory_Factory create(Provider<Context> context,
                                                      Provider<ClientFactory> featureProvider,
                                                      Provider<StyleSettings> styleProvider,
                                                      Provider<VersionConfig> settingsProvider, Provider<VersionInfo> localeProvider,
                                                      Provider<Optional<String>> tokenSupplier) {
        return new RenderRequestFactory_Factory(context, featureProvider, styleProvider, settingsProvider, localeProvider, tokenSupplier);
    }
}
