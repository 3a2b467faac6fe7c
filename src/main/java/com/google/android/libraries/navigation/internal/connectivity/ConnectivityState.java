/*
 * Holds a PlaceEventsService provider and a ClientFactory, both fixed at construction.
 */
package com.google.android.libraries.navigation.internal.connectivity;

import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.lazy.LazyProvider;
import com.google.android.libraries.navigation.internal.placeevents.PlaceEventsService;

public final class ConnectivityState {
    private final LazyProvider<PlaceEventsService> placeEventsService;
    private final ClientFactory clientFactory;

    /**
     * The provider is stored as given; ConnectivityStateFactory passes one wrapped by
     * ProviderUtil.toLazy.
     */
    public ConnectivityState(LazyProvider<PlaceEventsService> provider, ClientFactory clientFactory) {
        this.placeEventsService = provider;
        this.clientFactory = clientFactory;
    }
}
