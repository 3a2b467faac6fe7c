/*
 * Provider method that builds the cache's ItemStorage from the application, cache storage, config,
 * settings, clock, scheduler and executor.
 */
package com.google.android.libraries.navigation.internal.lv;

import android.app.Application;

import com.google.android.libraries.navigation.internal.abh.Config;
import com.google.android.libraries.navigation.internal.navconfig2.Settings;
import com.google.android.libraries.navigation.internal.aht.Provider;
import com.google.android.libraries.navigation.internal.lb.Scheduler;
import com.google.android.libraries.navigation.internal.cache3.CacheStorage;
import com.google.android.libraries.navigation.internal.cache3.ItemStorage;
import com.google.android.libraries.navigation.internal.pz.Clock2;

import java.util.concurrent.Executor;

public class CacheModule {
  public static ItemStorage provideCache(
      Application application,
      CacheStorage cacheStorage,
      Config config,
      Provider<Settings> settingsProvider,
      Clock2 clockProvider,
      Scheduler schedulerProvider,
      Executor executor) {
    // ItemStorage.create takes executor before scheduler, the reverse of this method's parameters.
    // Settings stays a Provider, so it is resolved later, not here.
    return ItemStorage.create(
        application, cacheStorage, config, settingsProvider, clockProvider, executor, schedulerProvider);
  }
}
