/*
 * Injection factory for ExecutorListener: each get() pulls a PropertyHelper and an Executor from
 * their providers and builds a new listener from them. Providers are read on every call rather
 * than at create time, so their scoping decides what is shared.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.provider.Provider;

import java.util.concurrent.Executor;

public final class ExecutorListenerFactory implements Factory {
    private final Provider<Executor> executorProvider;
    private final Provider<PropertyHelper> sinkProvider;

    /**
     * Takes the sink first and the executor second, matching the ExecutorListener constructor; the
     * fields are declared in the other order but assigned by name.
     */
    private ExecutorListenerFactory(Provider<PropertyHelper> sinkProvider, Provider<Executor> executorProvider) {
        this.sinkProvider = sinkProvider;
        this.executorProvider = executorProvider;
    }

    private static ExecutorListener createListener(PropertyHelper propertyHelper, Executor executor) {
        return new ExecutorListener(propertyHelper, executor);
    }

    public static ExecutorListenerFactory create(Provider<PropertyHelper> sinkProvider, Provider<Executor> executorProvider) {
        return new ExecutorListenerFactory(sinkProvider, executorProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.inject.Factory
    public final Object get() {
        // Declared as Object to satisfy Factory, but the value is always a new ExecutorListener.
        return provideListener();
    }

    private final ExecutorListener provideListener() {
        return createListener(this.sinkProvider.get(), this.executorProvider.get());
    }
}
