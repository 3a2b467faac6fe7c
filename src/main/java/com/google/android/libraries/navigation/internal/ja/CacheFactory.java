/*
 * Builds a new CacheManager on each get() call from the injected providers and publishes it as
 * ObjectPool.defaultManager, so pools built without an explicit manager register with the latest
 * one. Context, Config, MetricSink and Executor are resolved at build time. The TileConfig and
 * CacheSettings providers are passed on unresolved, for the manager to query later.
 */
package com.google.android.libraries.navigation.internal.ja;

import android.content.Context;

import com.google.android.libraries.navigation.internal.navconfig2.CacheSettings;
import com.google.android.libraries.navigation.internal.navconfig2.TileConfig;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.ni.MetricSink;
import com.google.android.libraries.navigation.internal.xd.Config;

import java.util.concurrent.Executor;

public final class CacheFactory implements Factory {
    private final Provider<Context> contextProvider;
    private final Provider<Config> dataProvider;
    private final Provider<Executor> executorProvider;
    private final Provider<MetricSink> loggerProvider;
    private final Provider<CacheSettings> settingsProvider;
    private final Provider<TileConfig> schedulerProvider;

    /**
     * Parameter order differs from the field declaration order. create() passes arguments in this
     * same order: context, config, metric sink, tile config, cache settings, executor.
     */
    private CacheFactory(Provider<Context> contextProvider, Provider<Config> dataProvider, Provider<MetricSink> loggerProvider, Provider<TileConfig> schedulerProvider, Provider<CacheSettings> settingsProvider, Provider<Executor> executorProvider) {
        this.contextProvider = contextProvider;
        this.dataProvider = dataProvider;
        this.loggerProvider = loggerProvider;
        this.schedulerProvider = schedulerProvider;
        this.settingsProvider = settingsProvider;
        this.executorProvider = executorProvider;
    }

    private static CacheManager createCache(Context context, Config config, MetricSink metricSink, Provider<TileConfig> tileConfigProvider, Provider<CacheSettings> cacheSettingsProvider, Executor executor) {
        return new CacheManager(context, config, metricSink, tileConfigProvider, cacheSettingsProvider, executor);
    }

    private final CacheManager provideCache() {
        // The assignment expression stores the new manager in the shared static and also returns
        // it, so two get() calls yield two managers and leave the static pointing at the second.
        return ObjectPool.defaultManager = createCache(this.contextProvider.get(), this.dataProvider.get(), this.loggerProvider.get(), this.schedulerProvider, this.settingsProvider, this.executorProvider.get());
    }

    public static CacheFactory create(Provider<Context> contextProvider, Provider<Config> dataProvider, Provider<MetricSink> loggerProvider, Provider<TileConfig> schedulerProvider, Provider<CacheSettings> settingsProvider, Provider<Executor> executorProvider) {
        return new CacheFactory(contextProvider, dataProvider, loggerProvider, schedulerProvider, settingsProvider, executorProvider);
    }

    @Override // com.google.android.libraries.navigation.internal.agx.Factory
    public final Object get() {
        return provideCache();
    }
}
