/*
 * Bundles the version code and version name providers; unlike the other holders here, it takes no
 * arguments and wires the two InstanceHolder singletons itself.
 */
package com.veltavik.analytics.tracking;

import app.di5.VersionCodeProvider;
import app.di5.VersionNameProvider;

public final class SessionInfoProvider {

    public final javax.inject.Provider<Integer> versionCodeProvider;

    public final javax.inject.Provider<String> versionNameProvider;

    public SessionInfoProvider() {
        this.versionCodeProvider = VersionCodeProvider.InstanceHolder.INSTANCE;
        this.versionNameProvider = VersionNameProvider.InstanceHolder.INSTANCE;
    }

}
