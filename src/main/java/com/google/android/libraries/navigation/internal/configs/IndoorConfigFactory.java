/*
 * Produces an IndoorConfig from two inputs on each a() call. DoubleCheck.a wraps both the
 * options-message provider and the ClientConfig provider into Lazy values, which go to
 * ProviderModule.createIndoorConfig, and that result passes through Preconditions.b. Indoor
 * support follows the client config: it is enabled exactly when ClientConfig.indoorDisabled is
 * false, while the config's general enabled flag is set to false.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.indoor.IndoorConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;
import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;

public final class IndoorConfigFactory implements Factory {
    private final Provider<ClientConfig> configProvider;
    private final Provider<BooleanOptionsMessage> provider;

    private IndoorConfigFactory(Provider<BooleanOptionsMessage> provider, Provider<ClientConfig> configProvider) {
        this.provider = provider;
        this.configProvider = configProvider;
    }

    @Override
    public final Object a() {
        return getIndoorConfig();
    }

    /**
     * Argument order matters: the options provider comes first and the client config provider
     * second, matching the constructor.
     */
    public static IndoorConfigFactory create(Provider<BooleanOptionsMessage> provider, Provider<ClientConfig> configProvider) {
        return new IndoorConfigFactory(provider, configProvider);
    }

    private IndoorConfig getIndoorConfig() {
        return provideIndoorConfig(DoubleCheck.a(this.provider), DoubleCheck.a(this.configProvider));
    }

    private static IndoorConfig provideIndoorConfig(Lazy<BooleanOptionsMessage> provider, Lazy<ClientConfig> clientConfig) {
        return Preconditions.b(ProviderModule.createIndoorConfig(provider, clientConfig));
    }
}
