/*
 * Factory that builds a new Client around the Listener drawn from its provider each time get is
 * called; it does not install that Client as the shared instance.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ClientFactory implements Factory {
    private final Provider<Listener> provider;

    @Override
    public final Object get() {
        return getClient();
    }

    /**
     * Each call yields a distinct Client, and nothing here caches it.
     */
    private static Client provideClient(Object listener) {
        return Preconditions.b(ClientHelper.createClient((Listener) listener));
    }

    private final Client getClient() {
        return provideClient(provider.get());
    }

    private ClientFactory(Provider<Listener> provider) {
        this.provider = provider;
    }

    public static ClientFactory create(Provider<Listener> provider) {
        return new ClientFactory(provider);
    }
}
