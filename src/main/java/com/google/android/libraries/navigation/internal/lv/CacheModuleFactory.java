/*
 * Factory that holds one Provider for each dependency of the cache ItemStorage. Each get pulls a
 * value from each provider except settings, calls CacheModule.provideCache, and passes the result
 * through ProvidesUtil.validate. Settings is handed on as a Provider. This class stores no built
 * instance, so every get calls provideCache again. Instances are made only through create, because
 * the constructor is private.
 */
package com.google.android.libraries.navigation.internal.lv;

import android.app.Application;

import com.google.android.libraries.navigation.internal.abh.Config;
import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.agx.ProvidesUtil;
import com.google.android.libraries.navigation.internal.navconfig2.Settings;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.lb.Scheduler;
import com.google.android.libraries.navigation.internal.cache3.CacheStorage;
import com.google.android.libraries.navigation.internal.cache3.ItemStorage;
import com.google.android.libraries.navigation.internal.pz.Clock2;

import java.util.concurrent.Executor;

public final class CacheModuleFactory implements Factory {
    /**
     * Each of these providers is asked for a value on every provide call.
     */
    private final Provider<Application> applicationProvider;
    private final Provider<CacheStorage> cacheStorageProvider;
    private final Provider<Config> configProvider;
    /**
     * Never asked for a value here; it is passed on as is.
     */
    private final Provider<Settings> settingsProvider;
    private final Provider<Clock2> clockProvider;
    private final Provider<Scheduler> schedulerProvider;
    private final Provider<Executor> executorProvider;

    private CacheModuleFactory(Provider<Application> applicationProvider, Provider<CacheStorage> cacheStorageProvider, Provider<Config> configProvider, Provider<Settings> settingsProvider, Provider<Clock2> clockProvider, Provider<Scheduler> schedulerProvider, Provider<Executor> executorProvider) {
        this.applicationProvider = applicationProvider;
        this.cacheStorageProvider = cacheStorageProvider;
        this.configProvider = configProvider;
        this.settingsProvider = settingsProvider;
        this.clockProvider = clockProvider;
        this.schedulerProvider = schedulerProvider;
        this.executorProvider = executorProvider;
    }

    /**
     * The result of ProvidesUtil.validate is cast back to ItemStorage for the caller.
     */
    private static ItemStorage provideItemStorage(Application application, CacheStorage cacheStorage, Config config, Provider<Settings> provider, Clock2 clock, Scheduler scheduler, Executor executor) {
        return (ItemStorage) ProvidesUtil.validate(CacheModule.provideCache(application, cacheStorage, config, provider, clock, scheduler, executor));
    }

    /**
     * Only way to build this factory; it just stores the providers.
     */
    public static CacheModuleFactory create(Provider<Application> applicationProvider, Provider<CacheStorage> cacheStorageProvider, Provider<Config> configProvider, Provider<Settings> settingsProvider, Provider<Clock2> clockProvider, Provider<Scheduler> schedulerProvider, Provider<Executor> executorProvider) {
        return new CacheModuleFactory(applicationProvider, cacheStorageProvider, configProvider, settingsProvider, clockProvider, schedulerProvider, executorProvider);
    }

    /**
     * Factory entry point; returns the ItemStorage typed as Object.
     */
    @Override
    public final Object get() {
        return provide();
    }

    private final ItemStorage provide() {
        // Dependencies are fetched in argument order: application, cache storage, config, clock,
        // scheduler, executor.
        return provideItemStorage(this.applicationProvider.get(), this.cacheStorageProvider.get(), this.configProvider.get(), this.settingsProvider, this.clockProvider.get(), this.schedulerProvider.get(), this.executorProvider.get());
    }
}
