/*
 * Builds an AdvertisingIdProvider from a Context and an Executor that are fetched from two
 * injected providers. The static create method is the only way to get an instance. Each get call
 * reads both providers again and returns a new AdvertisingIdProvider, so nothing is cached between
 * calls.
 */
package com.google.android.libraries.navigation.internal.u;

import android.content.Context;

import com.google.android.libraries.navigation.internal.agx.Factory;
import com.google.android.libraries.navigation.internal.aht.Provider;

import java.util.concurrent.Executor;

/**
 * A factory for creating new {@link AdvertisingIdProvider} objects.
 */
public final class AdvertisingIdProviderFactory implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<Executor> executorProvider;

  /**
   * Private, so callers must go through create.
   */
  private AdvertisingIdProviderFactory(Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    this.contextProvider = contextProvider;
    this.executorProvider = executorProvider;
  }

  private static AdvertisingIdProvider newProvider(Context context, Executor executor) {
    return new AdvertisingIdProvider(context, executor);
  }

  public static AdvertisingIdProviderFactory create(Provider<Context> contextProvider,
      Provider<Executor> executorProvider) {
    return new AdvertisingIdProviderFactory(contextProvider, executorProvider);
  }

  /**
   * Every call reads both providers and builds a new AdvertisingIdProvider, so two calls never
   * return the same object.
   */
  @Override
  public final Object get() {
    return newProvider(contextProvider.get(), executorProvider.get());
  }
}
