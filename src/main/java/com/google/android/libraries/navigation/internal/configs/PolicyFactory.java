/*
 * Produces a MetricsOptions value on each a() call. The bf instance is read directly from its
 * provider, with no Lazy wrapping, and ProviderModule.createRequestConfig stores it under
 * MetricsKeys.EXECUTOR. The result passes through Preconditions.b.
 */
package com.google.android.libraries.navigation.internal.configs;

import com.google.android.libraries.navigation.internal.abh.bf;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.Preconditions;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.metrics.MetricsOptions;

public final class PolicyFactory implements Factory {
    private final Provider<bf> provider;

    private PolicyFactory(Provider<bf> provider) {
        this.provider = provider;
    }

    @Override
    public final Object a() {
        return getPolicy();
    }

    public static PolicyFactory create(Provider<bf> provider) {
        return new PolicyFactory(provider);
    }

    /**
     * The provider is read on every call, so each MetricsOptions holds whatever bf the provider
     * yields at that moment.
     */
    private MetricsOptions getPolicy() {
        return providePolicy(this.provider.a());
    }

    private static MetricsOptions providePolicy(bf executor) {
        return Preconditions.b(ProviderModule.createRequestConfig(executor));
    }
}
