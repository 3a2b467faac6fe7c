/*
 * Factory whose get turns an optional Options provider into an Options value through
 * ProviderModule.provideRenderOptions and then passes that value through Preconditions.b. The
 * outer provider is read on each get, so the Optional and its inner provider can differ between
 * calls.
 */
package com.google.android.libraries.navigation.internal.xl;

import com.google.android.libraries.navigation.internal.aae.Optional;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.settings.Options;

public final class OptionsFactory implements Factory {
    private final Provider<Optional<Provider<Options>>> optionsProvider;

    @Override
    public final Object get() {
        return getOptions();
    }

    /**
     * What an absent Optional yields is decided by ProviderModule.provideRenderOptions, not here.
     */
    private static Options provideOptions(Optional<Provider<Options>> options) {
        return Preconditions.b(ProviderModule.provideRenderOptions(options));
    }

    private final Options getOptions() {
        return provideOptions(optionsProvider.get());
    }

    private OptionsFactory(Provider<Optional<Provider<Options>>> optionsProvider) {
        this.optionsProvider = optionsProvider;
    }

    public static OptionsFactory create(Provider<Optional<Provider<Options>>> optionsProvider) {
        return new OptionsFactory(optionsProvider);
    }
}
