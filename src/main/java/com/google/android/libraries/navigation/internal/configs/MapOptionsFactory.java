/*
 * Produces a MapOptions value on each a() call. DoubleCheck.a wraps the options-message provider
 * into a Lazy and passes it to ProviderModule.createMapOptions, which builds options with enabled
 * set to false. Preconditions.b is applied to that result before it is returned.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.mapoptions.MapOptions;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class MapOptionsFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private MapOptionsFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getMapOptions();
    }

    /**
     * Sole creation point, as the constructor is private; the provider is kept until a() needs it.
     */
    public static MapOptionsFactory create(Provider<BooleanOptionsMessage> provider) {
        return new MapOptionsFactory(provider);
    }

    private MapOptions getMapOptions() {
        return provideMapOptions(DoubleCheck.a(this.provider));
    }

    private static MapOptions provideMapOptions(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createMapOptions(provider));
    }
}
