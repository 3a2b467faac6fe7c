/*
 * Injection factory that assembles a CompositeListener from an EventRouter provider and an
 * ExecutorListener provider. create only stores the providers; each get() call asks both providers
 * and wraps their results in a new CompositeListener, so whether the inner listeners are shared
 * depends on the providers.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class EventRouterFactory implements Factory {
    private final Provider<EventRouter> eventRouterProvider;
    private final Provider<ExecutorListener> handlerProvider;

    /**
     * Private so that create is the only way to obtain a factory.
     */
    private EventRouterFactory(Provider<EventRouter> eventRouterProvider, Provider<ExecutorListener> handlerProvider) {
        this.eventRouterProvider = eventRouterProvider;
        this.handlerProvider = handlerProvider;
    }

    private static CompositeListener newCompositeListener(EventRouter eventRouter, ExecutorListener executorListener) {
        return new CompositeListener(eventRouter, executorListener);
    }

    public static EventRouterFactory create(Provider<EventRouter> eventRouterProvider, Provider<ExecutorListener> handlerProvider) {
        return new EventRouterFactory(eventRouterProvider, handlerProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.inject.Factory
    public final Object get() {
        return provideListener();
    }

    private final CompositeListener provideListener() {
        return newCompositeListener(this.eventRouterProvider.get(), this.handlerProvider.get());
    }
}
