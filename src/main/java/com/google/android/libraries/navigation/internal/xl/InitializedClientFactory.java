/*
 * Factory that takes a Client from its provider and passes it to ClientHelper.register, which
 * offers it to Client.initialize as the shared instance and then returns it.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class InitializedClientFactory implements Factory {
    private final Provider<Client> clientProvider;

    @Override
    public final Object get() {
        return getClient();
    }

    /**
     * Only the first registration that replaces the placeholder Client takes effect; later ones
     * leave the shared instance unchanged but still return their own Client.
     */
    private static Client register(Client client) {
        return Preconditions.b(ClientHelper.register(client));
    }

    private final Client getClient() {
        return register(clientProvider.get());
    }

    private InitializedClientFactory(Provider<Client> clientProvider) {
        this.clientProvider = clientProvider;
    }

    public static InitializedClientFactory create(Provider<Client> clientProvider) {
        return new InitializedClientFactory(clientProvider);
    }
}
