/*
 * Injection factory whose get returns the string built by RequestUtil.buildUserAgent from a
 * Context and a VersionConfig. Both come from providers that are stored by create and read only
 * when get runs.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.network2.RequestUtil;
import com.google.android.libraries.navigation.internal.version.VersionConfig;

public final class IdentifierFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<VersionConfig> configProvider;

    private IdentifierFactory(Provider<Context> contextProvider, Provider<VersionConfig> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    public static IdentifierFactory create(Provider<Context> contextProvider, Provider<VersionConfig> configProvider) {
        return new IdentifierFactory(contextProvider, configProvider);
    }

    private String buildIdentifier() {
        // Neither provider is called until get runs, and the string is rebuilt on every call with
        // no caching.
        return RequestUtil.buildUserAgent(this.contextProvider.get(), this.configProvider.get());
    }

    @Override
    public final Object get() {
        return buildIdentifier();
    }
}
