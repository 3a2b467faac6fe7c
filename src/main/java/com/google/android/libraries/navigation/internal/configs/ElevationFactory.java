/*
 * Produces an ElevationConfig on each a() call. DoubleCheck.a wraps the options-message provider
 * into a Lazy, ProviderModule.createElevationConfig builds the config with enabled set to false,
 * and the result passes through Preconditions.b before it is returned as an Object to the Factory
 * caller.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.elevation.ElevationConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class ElevationFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private ElevationFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getElevation();
    }

    /**
     * Sole creation point, since the constructor is private; the provider is not touched until a()
     * runs.
     */
    public static ElevationFactory create(Provider<BooleanOptionsMessage> provider) {
        return new ElevationFactory(provider);
    }

    private ElevationConfig getElevation() {
        return provideElevation(DoubleCheck.a(this.provider));
    }

    private static ElevationConfig provideElevation(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createElevationConfig(provider));
    }
}
