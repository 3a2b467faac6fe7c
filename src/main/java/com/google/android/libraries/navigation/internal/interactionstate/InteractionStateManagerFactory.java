/*
 * Dependency-injection factory that builds a new InteractionStateManager on every get call. The
 * StateListener is fetched from the provider at that moment, not when the factory is created.
 */
package com.google.android.libraries.navigation.internal.interactionstate;

import com.google.android.libraries.navigation.internal.binding.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class InteractionStateManagerFactory implements Factory {

    private final Provider<StateListener> listenerProvider;

    private InteractionStateManagerFactory(Provider<StateListener> provider) {
        this.listenerProvider = provider;
    }

    private static InteractionStateManager newInstance(StateListener stateListener) {
        return new InteractionStateManager(stateListener);
    }

    /**
     * The constructor is private, so this static method is the only way to obtain a factory.
     */
    public static InteractionStateManagerFactory create(Provider<StateListener> provider) {
        return new InteractionStateManagerFactory(provider);
    }

    @Override
    public final Object get() {
        return createManager();
    }

    private final InteractionStateManager createManager() {
        return newInstance(this.listenerProvider.get());
    }
}
