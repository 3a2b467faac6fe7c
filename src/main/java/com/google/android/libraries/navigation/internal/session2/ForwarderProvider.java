/*
 * Injection factory for EventForwarder: each get() reads the bus from the injected source and
 * wraps it in a new forwarder, so callers never share an instance through this factory.
 */
package com.google.android.libraries.navigation.internal.session2;

import com.google.android.libraries.navigation.internal.bus.ConfigProvider;

public final class ForwarderProvider implements com.google.android.libraries.navigation.internal.di.Factory<EventForwarder> {
    private final com.google.android.libraries.navigation.internal.inject.Provider<ConfigProvider> source;

    private static EventForwarder createForwarder(ConfigProvider configProvider) {
        return new EventForwarder(configProvider);
    }

    public static ForwarderProvider create(com.google.android.libraries.navigation.internal.inject.Provider<ConfigProvider> source) {
        return new ForwarderProvider(source);
    }

    private ForwarderProvider(com.google.android.libraries.navigation.internal.inject.Provider<ConfigProvider> source) {
        this.source = source;
    }

    /**
     * The source is queried per call rather than at construction, so the bus is resolved only when
     * a forwarder is requested.
     */
    private final EventForwarder buildForwarder() {
        return createForwarder(this.source.get());
    }

    @Override
    public final EventForwarder get() {
        return buildForwarder();
    }
}
