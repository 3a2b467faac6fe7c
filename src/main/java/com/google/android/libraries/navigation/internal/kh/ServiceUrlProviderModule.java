/*
 * Builds a new ServiceUrlProvider on each a() call from the two suppliers passed to create. The
 * ClientFactory supplier is resolved right then. The NavigationContext supplier is handed over
 * unresolved, so the provider can query it later. Instances come only through create, because the
 * constructor is private.
 */
package com.google.android.libraries.navigation.internal.kh;

import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;

public final class ServiceUrlProviderModule implements d {

    private final a_2<ClientFactory> urlConfigProvider;
    private final a_2<NavigationContext> settingsProvider;

    private static ServiceUrlProvider newServiceUrlProvider(ClientFactory config, a_2<NavigationContext> settings) {
        ServiceUrlProvider serviceUrlProvider = new ServiceUrlProvider(config, settings);
        return serviceUrlProvider;
    }

    private ServiceUrlProviderModule(a_2<ClientFactory> url, a_2<NavigationContext> provider) {
        this.urlConfigProvider = url;
        this.settingsProvider = provider;
    }

    public static ServiceUrlProviderModule create(a_2<ClientFactory> url, a_2<NavigationContext> provider) {
        ServiceUrlProviderModule serviceUrlProviderModule = new ServiceUrlProviderModule(url, provider);
        return serviceUrlProviderModule;
    }

    private final ServiceUrlProvider buildProvider() {
        a_2<ClientFactory> urlConfigProvider = this.urlConfigProvider;

        // Resolved once per build, so each provider keeps whatever urlConfigProvider.a() returned
        // when it was built.
        ClientFactory config = urlConfigProvider.a();

        a_2<NavigationContext> settingsProvider = this.settingsProvider;
        // The settings supplier is passed as is, so getGrpcUrl reads the settings when it runs,
        // not when this provider is built.
        ServiceUrlProvider serviceUrlProvider = newServiceUrlProvider(config, settingsProvider);

        return serviceUrlProvider;
    }

    @Override
    public final Object a() {
        return buildProvider();
    }
}
