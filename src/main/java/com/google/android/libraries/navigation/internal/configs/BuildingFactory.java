/*
 * Produces a DetailsConfig on each a() call. DoubleCheck.a wraps the options-message provider into
 * the Lazy that ProviderModule.createDetailsConfig takes, and that result passes through
 * Preconditions.b before it is returned. The module builds this config with enabled set to false.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.detailsconfig.DetailsConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class BuildingFactory implements Factory {
    private final Provider<BooleanOptionsMessage> provider;

    private BuildingFactory(Provider<BooleanOptionsMessage> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getBuilding();
    }

    /**
     * Sole creation point, since the constructor is private; the provider is stored and is not
     * touched until a() runs.
     */
    public static BuildingFactory create(Provider<BooleanOptionsMessage> provider) {
        return new BuildingFactory(provider);
    }

    private DetailsConfig getBuilding() {
        return provideBuilding(DoubleCheck.a(this.provider));
    }

    private static DetailsConfig provideBuilding(Lazy<BooleanOptionsMessage> provider) {
        return Preconditions.b(ProviderModule.createDetailsConfig(provider));
    }
}
