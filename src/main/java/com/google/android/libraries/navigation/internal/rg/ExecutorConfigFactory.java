/*
 * Injection factory that builds an ExecutorConfig on each get call. It reads a Context and a
 * VersionInfo from its two providers, hands them to MapEnvironmentDeps.createExecutorConfig, and
 * passes the result through ProvidesUtil.nonNull. The constructor is private, so instances come
 * only from create.
 */
package com.google.android.libraries.navigation.internal.rg;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.requests.ExecutorConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;

public final class ExecutorConfigFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<VersionInfo> configProvider;

    private ExecutorConfigFactory(Provider<Context> contextProvider, Provider<VersionInfo> configProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
    }

    private static ExecutorConfig provideConfig(Context context, VersionInfo config) {
        return ProvidesUtil.nonNull(MapEnvironmentDeps.createExecutorConfig(context, config));
    }

    public static ExecutorConfigFactory create(Provider<Context> contextProvider, Provider<VersionInfo> configProvider) {
        return new ExecutorConfigFactory(contextProvider, configProvider);
    }

    @Override
    public final Object get() {
        // Both providers are queried on every call, and nothing is cached, so each get builds a
        // fresh ExecutorConfig from whatever the providers return at that moment.
        return provideConfig(this.contextProvider.get(), this.configProvider.get());
    }
}
