/*
 * Dependency-injection factory that builds a ProcessInfoFetcher from a provided Context.
 */
package com.google.android.libraries.navigation.internal.util;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ProcessInfoFetcherFactory implements Factory {
    /**
     * The provider is read on every get call, not once at construction.
     */
    private final Provider<Context> contextProvider;

    private ProcessInfoFetcherFactory(Provider<Context> provider) {
        this.contextProvider = provider;
    }

    /**
     * Returns Object as the Factory interface requires. Each call creates a new fetcher, while the
     * process-name cache stays shared because it is static.
     */
    @Override
    public final Object get() {
        return newInstance();
    }

    private static ProcessInfoFetcher newFetcher(Context context) {
        return new ProcessInfoFetcher(context);
    }

    /**
     * The only entry point, because the constructor is private.
     */
    public static ProcessInfoFetcherFactory create(Provider<Context> provider) {
        return new ProcessInfoFetcherFactory(provider);
    }

    private final ProcessInfoFetcher newInstance() {
        return newFetcher(this.contextProvider.get());
    }
}
