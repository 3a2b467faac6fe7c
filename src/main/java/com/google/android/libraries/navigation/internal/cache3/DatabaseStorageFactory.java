/*
 * Dependency-injection factory that builds a DatabaseStorage. Both providers are read only when
 * get is called, not when the factory is created. Each get call therefore returns a new
 * DatabaseStorage with its own open helper.
 */
package com.google.android.libraries.navigation.internal.cache3;

import android.app.Application;

import com.google.android.libraries.navigation.internal.ed.IncognitoStatus;
import com.google.android.libraries.navigation.internal.inject.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;

public final class DatabaseStorageFactory implements Factory {
    private final Provider<Application> application;
    private final Provider<IncognitoStatus> storageConfig;

    private DatabaseStorageFactory(Provider<Application> provider, Provider<IncognitoStatus> provider2) {
        this.application = provider;
        this.storageConfig = provider2;
    }

    private static DatabaseStorage create(Application application, IncognitoStatus incognitoStatus) {
        return new DatabaseStorage(application, incognitoStatus);
    }

    @Override
    public final Object get() {
        // Every call builds a fresh instance, so callers that need one shared storage must keep
        // the first result.
        return create(this.application.get(), this.storageConfig.get());
    }

    /**
     * The only way to obtain a factory, because the constructor is private.
     */
    public static DatabaseStorageFactory create(Provider<Application> provider, Provider<IncognitoStatus> provider2) {
        return new DatabaseStorageFactory(provider, provider2);
    }
}
