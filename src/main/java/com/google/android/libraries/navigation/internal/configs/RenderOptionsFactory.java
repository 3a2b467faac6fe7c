/*
 * Produces a SamplingConfig on each a() call. DoubleCheck.a wraps the options-message provider
 * into a Lazy, while the MetricExtensionProvider is fetched right away from its own provider. Both
 * go to ProviderModule.createRenderOptions, and Preconditions.b is applied to the result. The
 * sampling config gets a battery enablement made from false.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.agw.Lazy;
import com.google.android.libraries.navigation.internal.agx.DoubleCheck;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import metrics.crash.SamplingConfig;
import com.google.android.libraries.navigation.internal.placeevents.BooleanOptionsMessage;

public final class RenderOptionsFactory implements Factory {
    private final Provider<MetricExtensionProvider> optionsProvider;
    private final Provider<BooleanOptionsMessage> provider;

    private RenderOptionsFactory(Provider<BooleanOptionsMessage> provider, Provider<MetricExtensionProvider> optionsProvider) {
        this.provider = provider;
        this.optionsProvider = optionsProvider;
    }

    @Override
    public final Object a() {
        return getRenderOptions();
    }

    public static RenderOptionsFactory create(Provider<BooleanOptionsMessage> provider, Provider<MetricExtensionProvider> optionsProvider) {
        return new RenderOptionsFactory(provider, optionsProvider);
    }

    private SamplingConfig getRenderOptions() {
        return provideRenderOptions(DoubleCheck.a(this.provider), this.optionsProvider.a());
    }

    /**
     * The second argument is typed Object and cast back to MetricExtensionProvider, so a provider
     * that yields any other type fails with ClassCastException here.
     */
    private static SamplingConfig provideRenderOptions(Lazy<BooleanOptionsMessage> provider, Object requestProvider) {
        return Preconditions.b(ProviderModule.createRenderOptions(provider, (MetricExtensionProvider) requestProvider));
    }
}
