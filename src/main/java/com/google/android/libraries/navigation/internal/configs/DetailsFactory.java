/*
 * Produces a MapConfig on each a() call. DoubleCheck.a wraps the options-message provider into a
 * Lazy, which is passed to ProviderModule.createMapConfig, and the result goes through
 * Preconditions.b. The module builds the config with enabled false and alwaysOn true, whatever the
 * options message holds.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.mapconfig.MapConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class DetailsFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private DetailsFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getDetails();
    }

    /**
     * Sole creation point, as the constructor is private; the provider is only read once a() runs.
     */
    public static DetailsFactory create(Provider<BooleanOptionsMessage> provider) {
        return new DetailsFactory(provider);
    }

    private MapConfig getDetails() {
        return provideMapConfig(DoubleCheck.a(this.provider));
    }

    private static MapConfig provideMapConfig(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createMapConfig(provider));
    }
}
