/*
 * Supplies a CounterProvider: each get() resolves a context and two loggers from its providers and
 * passes them to NavigationProviders.createStore, which wraps each logger in a fixed provider.
 * Nothing is cached, so every get() resolves all three providers again and calls createStore anew.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.counters.CounterProvider;
import com.google.android.libraries.navigation.internal.og.ClearcutLogger;

/**
 * Provides the CounterProvider built by NavigationProviders.createStore from a context and
 * two loggers.
 */
public final class ContextStoreFactory
    implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<ClearcutLogger> clientProvider;
  private final Provider<ClearcutLogger> fallbackProvider;

  private static CounterProvider createStore(Context context,
      ClearcutLogger primary, ClearcutLogger auxiliary) {
    // Order matters here: the logger from clientProvider becomes the first logger argument of
    // CounterProvider and the one from fallbackProvider the second, because createStore keeps that
    // order.
    return ProvidesUtil.checkNotNull(NavigationProviders.createStore(context, primary, auxiliary));
  }

  @Override
  public final Object get() {
    return getStore();
  }

  private final CounterProvider getStore() {
    // All three providers are read in the order context, client, fallback.
    return createStore(contextProvider.get(), clientProvider.get(), fallbackProvider.get());
  }

  private ContextStoreFactory(
      Provider<Context> contextProvider, Provider<ClearcutLogger> clientProvider,
      Provider<ClearcutLogger> fallbackProvider) {
    this.contextProvider = contextProvider;
    this.clientProvider = clientProvider;
    this.fallbackProvider = fallbackProvider;
  }

  public static ContextStoreFactory create(
      Provider<Context> contextProvider, Provider<ClearcutLogger> clientProvider,
      Provider<ClearcutLogger> fallbackProvider) {
    return new ContextStoreFactory(contextProvider, clientProvider, fallbackProvider);
  }
}
