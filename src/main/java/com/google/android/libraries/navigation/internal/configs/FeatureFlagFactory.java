/*
 * Produces a BatteryConfigurations value on each a() call. DoubleCheck.a turns the options-message
 * provider into a Lazy, ProviderModule.createFeatureConfig builds a configuration with enabled set
 * to false, and Preconditions.b is applied to the result before it is returned through the Factory
 * interface.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.batterymetrics.BatteryConfigurations;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class FeatureFlagFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private FeatureFlagFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getFeatureFlags();
    }

    /**
     * Sole creation point for this factory; it only stores the provider.
     */
    public static FeatureFlagFactory create(Provider<BooleanOptionsMessage> provider) {
        return new FeatureFlagFactory(provider);
    }

    private BatteryConfigurations getFeatureFlags() {
        return provideFeatureConfig(DoubleCheck.a(this.provider));
    }

    private static BatteryConfigurations provideFeatureConfig(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createFeatureConfig(provider));
    }
}
