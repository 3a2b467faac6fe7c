/*
 * Factory whose get returns the string built by RequestUtil.buildUserAgent from the application
 * and the VersionConfig. Both providers are resolved again on every get call and nothing is
 * cached. The constructor is private, so instances come only from create.
 */
package com.google.android.libraries.navigation.internal.network2;

import android.app.Application;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.version.VersionConfig;

public final class ApiKeyFactory implements Factory {
    private final Provider<Application> application;
    private final Provider<VersionConfig> settings;

    private ApiKeyFactory(Provider<Application> application, Provider<VersionConfig> settings) {
        this.application = application;
        this.settings = settings;
    }

    public static ApiKeyFactory create(Provider<Application> application, Provider<VersionConfig> settings) {
        return new ApiKeyFactory(application, settings);
    }

    private final String buildApiKey() {
        return RequestUtil.buildUserAgent((Application) this.application.get(), this.settings.get());
    }

    @Override
    public final Object get() {
        return buildApiKey();
    }
}
