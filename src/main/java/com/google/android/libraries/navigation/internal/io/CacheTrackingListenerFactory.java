/*
 * Dependency-injection factory that builds a Content from six providers. Each get() call reads
 * every provider afresh and constructs a new Content, so this class caches nothing.
 */
package com.google.android.libraries.navigation.internal.io;

import com.google.android.libraries.navigation.internal.diinternal.Factory;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class CacheTrackingListenerFactory implements Factory {
    /**
     * Supplies the ConfigProvider passed to Content.
     */
    private final Provider<ConfigProvider> eventProvider;
    /**
     * Supplies Content.Options.
     */
    private final Provider<Content.Options> configProvider;
    private final Provider<Clock2> clockProvider;
    private final Provider<TrackBuffer> bufferProvider;
    private final Provider<LocationEventSourceFactory> sourceProvider;
    /**
     * Supplies the LocationPollerFactory passed to Content.
     */
    private final Provider<LocationPollerFactory> trimProvider;

    private CacheTrackingListenerFactory(Provider<ConfigProvider> provider, Provider<Content.Options> provider2, Provider<Clock2> provider3,
                                         Provider<TrackBuffer> provider4, Provider<LocationEventSourceFactory> provider5,
                                         Provider<LocationPollerFactory> provider6) {
        this.eventProvider = provider;
        this.configProvider = provider2;
        this.clockProvider = provider3;
        this.bufferProvider = provider4;
        this.sourceProvider = provider5;
        this.trimProvider = provider6;
    }

    /**
     * The constructor is private, so this is the only way to obtain a factory; the providers are
     * stored as given, without null checks.
     */
    public static CacheTrackingListenerFactory create(Provider<ConfigProvider> provider, Provider<Content.Options> provider2, Provider<Clock2> provider3,
                                                      Provider<TrackBuffer> provider4, Provider<LocationEventSourceFactory> provider5,
                                                      Provider<LocationPollerFactory> provider6) {
        return new CacheTrackingListenerFactory(provider, provider2, provider3, provider4, provider5, provider6);
    }

    /**
     * Each provider's get() is called exactly once per Content built, in field order, before the
     * constructor runs.
     */
    private Content provide() {
        ConfigProvider configProvider = this.eventProvider.get();
        Content.Options options = this.configProvider.get();
        Clock2 clock2 = this.clockProvider.get();
        TrackBuffer trackBuffer = this.bufferProvider.get();
        LocationEventSourceFactory locationEventSourceFactory = this.sourceProvider.get();
        LocationPollerFactory locationPollerFactory = this.trimProvider.get();
        return newInstance(configProvider, options, clock2, trackBuffer, locationEventSourceFactory, locationPollerFactory);
    }

    @Override // com.google.android.libraries.navigation.internal.diinternal.Factory
    public final Object get() {
        return provide();
    }

    private static Content newInstance(ConfigProvider configProvider, Content.Options options, Clock2 clock2, TrackBuffer trackBuffer,
                                       LocationEventSourceFactory sourceFactory, LocationPollerFactory pollerFactory) {
        return new Content(configProvider, options, clock2, trackBuffer, sourceFactory, pollerFactory);
    }
}
