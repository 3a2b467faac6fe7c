/*
 * Injection factory for ConnectivityState. Each get call wraps the PlaceEventsService provider
 * with ProviderUtil.toLazy, resolves the ClientFactory at once and builds a new state object.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProviderUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.lazy.LazyProvider;
import com.google.android.libraries.navigation.internal.placeevents.PlaceEventsService;

public final class ConnectivityStateFactory implements Factory {
    private final Provider<PlaceEventsService> placeEventsServiceProvider;
    private final Provider<ClientFactory> clientFactoryProvider;

    /**
     * Private; instances come only from create.
     */
    private ConnectivityStateFactory(Provider<PlaceEventsService> provider, Provider<ClientFactory> provider2) {
        this.placeEventsServiceProvider = provider;
        this.clientFactoryProvider = provider2;
    }

    private static ConnectivityState newInstance(LazyProvider<PlaceEventsService> provider, ClientFactory clientFactory) {
        return new ConnectivityState(provider, clientFactory);
    }

    public static ConnectivityStateFactory create(Provider<PlaceEventsService> provider, Provider<ClientFactory> provider2) {
        return new ConnectivityStateFactory(provider, provider2);
    }

    @Override
    public final Object get() {
        // The two dependencies are handled differently: the ClientFactory is obtained now, while
        // the PlaceEventsService provider is only wrapped here and not called.
        return newInstance(ProviderUtil.toLazy(this.placeEventsServiceProvider), this.clientFactoryProvider.get());
    }
}
