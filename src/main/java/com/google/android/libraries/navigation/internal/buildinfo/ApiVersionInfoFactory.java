/*
 * Injection factory that builds a VersionInfo on demand. get delegates to provide, which pulls a
 * Context and a VersionSource from its providers, hands them to ApiVersionInfo.create and checks
 * that the result is not null. Nothing is cached, so each get call queries both providers again
 * and returns a newly built ApiVersionInfo.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import android.content.Context;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class ApiVersionInfoFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<VersionSource> versionSourceProvider;

    private ApiVersionInfoFactory(Provider<Context> contextProvider, Provider<VersionSource> versionSourceProvider) {
        this.contextProvider = contextProvider;
        this.versionSourceProvider = versionSourceProvider;
    }

    public static ApiVersionInfoFactory create(Provider<Context> contextProvider, Provider<VersionSource> versionSourceProvider) {
        return new ApiVersionInfoFactory(contextProvider, versionSourceProvider);
    }

    private static VersionInfo provideApiVersionInfo(Context context, VersionSource versionSource) {
        return ProvidesUtil.checkNotNull(ApiVersionInfo.create(context, versionSource));
    }

    @Override
    public Object get() {
        return this.provide();
    }

    private final VersionInfo provide() {
        // The Context provider is queried before the VersionSource provider on every call, and
        // neither value is kept in the factory.
        return ApiVersionInfoFactory.provideApiVersionInfo(this.contextProvider.get(), this.versionSourceProvider.get());
    }
}
