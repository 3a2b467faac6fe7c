/*
 * Static helpers that wrap a Listener in a Client, pick a Listener, and register a Client as the
 * shared instance.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.provider.Provider;

public class ClientHelper {
    /**
     * Returns its argument even when another Client was installed earlier, so the result can
     * differ from Client.getInstance().
     */
    public static Client register(Client client) {
        Client.initialize(new ConstantProvider(client));
        return client;
    }

    public static Client createClient(Listener listener) {
        return new Client(listener);
    }

    public static Listener createListener(Provider<LifecycleListener> provider) {
        return Client.isEnabled() ? provider.get() : new NoOpListener();
    }
}
