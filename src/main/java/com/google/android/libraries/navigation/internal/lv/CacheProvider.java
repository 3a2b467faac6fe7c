/*
 * Factory that, on each get, takes a ClientFactory from its provider and returns its getHandle
 * result as a CacheStore, after passing it through ProvidesUtil.validate.
 */
package com.google.android.libraries.navigation.internal.lv;

import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.ProvidesUtil;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;
import com.google.android.libraries.navigation.internal.lw.CacheStore;

public final class CacheProvider implements Factory {
    private final Provider<ClientFactory> cfProvider;

    private CacheProvider(Provider<ClientFactory> clientFactoryProvider) {
        this.cfProvider = clientFactoryProvider;
    }

    public static CacheProvider of(Provider<ClientFactory> clientFactoryProvider) {
        return new CacheProvider(clientFactoryProvider);
    }

    private static CacheStore create(ClientFactory clientFactory) {
        // The cast throws ClassCastException if the handle is not a CacheStore.
        return (CacheStore) ProvidesUtil.validate(clientFactory.getHandle());
    }

    @Override
    public final Object get() {
        return provide();
    }

    private final CacheStore provide() {
        // The provider is asked again on every call, so no ClientFactory is kept.
        return create((ClientFactory) cfProvider.get());
    }
}
