/*
 * Factory whose get returns the Listener that ClientHelper.createListener picks using its
 * LifecycleListener provider, so a call may produce a new LifecycleListener, depending on that
 * provider.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ClientHelperFactory implements Factory {
    private final Provider<LifecycleListener> provider;

    @Override
    public final Object get() {
        return provideListener(provider);
    }

    /**
     * The provider itself is passed on rather than its value, so createListener calls get only in
     * the branch that uses it.
     */
    private static Listener provideListener(Provider<LifecycleListener> provider) {
        return Preconditions.b(ClientHelper.createListener(provider));
    }

    private ClientHelperFactory(Provider<LifecycleListener> provider) {
        this.provider = provider;
    }

    public static ClientHelperFactory create(Provider<LifecycleListener> provider) {
        return new ClientHelperFactory(provider);
    }
}
