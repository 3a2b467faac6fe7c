/*
 * Factory that builds a new ContextHelper on each get, using whatever Context its provider returns
 * at that moment.
 */
package com.google.android.libraries.navigation.internal.xl;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class ContextHelperFactory implements Factory {
    private final Provider<Context> contextProvider;

    @Override
    public final Object get() {
        return getHelper();
    }

    private static ContextHelper provideHelper(Context context) {
        return new ContextHelper(context);
    }

    private final ContextHelper getHelper() {
        return provideHelper(contextProvider.get());
    }

    /**
     * Instances come only from create, and the provider is stored here and read later, once per
     * get call.
     */
    private ContextHelperFactory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    public static ContextHelperFactory create(Provider<Context> contextProvider) {
        return new ContextHelperFactory(contextProvider);
    }
}
