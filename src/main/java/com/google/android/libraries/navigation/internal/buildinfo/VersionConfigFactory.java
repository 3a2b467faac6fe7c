/*
 * Injection factory that assembles a VersionConfig. get delegates to provide, which fetches a
 * VersionInfo and a VersionSource from its providers, passes them to VersionConfigImpl.create and
 * checks that the result is not null. Nothing is cached, so each get asks both providers again and
 * yields a fresh VersionConfigImpl, whose build number and version name come from the
 * VersionSource.
 */
package com.google.android.libraries.navigation.internal.buildinfo;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.injection.Factory;
import com.google.android.libraries.navigation.internal.injection.ProvidesUtil;
import com.google.android.libraries.navigation.internal.version.VersionConfig;
import com.google.android.libraries.navigation.internal.version.VersionInfo;
import com.google.android.libraries.navigation.internal.version.VersionSource;

public final class VersionConfigFactory implements Factory {
    private final Provider<VersionInfo> versionInfoProvider;
    private final Provider<VersionSource> versionSourceProvider;

    private VersionConfigFactory(Provider<VersionInfo> versionInfoProvider, Provider<VersionSource> versionSourceProvider) {
        this.versionInfoProvider = versionInfoProvider;
        this.versionSourceProvider = versionSourceProvider;
    }

    public static VersionConfigFactory create(Provider<VersionInfo> versionInfoProvider, Provider<VersionSource> versionSourceProvider) {
        return new VersionConfigFactory(versionInfoProvider, versionSourceProvider);
    }

    private static VersionConfig provideVersionConfig(VersionInfo versionInfo, VersionSource versionSource) {
        return ProvidesUtil.checkNotNull(VersionConfigImpl.create(versionInfo, versionSource));
    }

    @Override
    public Object get() {
        return this.provide();
    }

    private final VersionConfig provide() {
        // The VersionInfo provider is queried before the VersionSource provider on every call.
        return VersionConfigFactory.provideVersionConfig(this.versionInfoProvider.get(), this.versionSourceProvider.get());
    }
}
