/*
 * Builds a RouteOptionsStore whenever a() is called, using the ClientFactory and ClientConfig
 * providers given to create. No store is cached, so each call makes a store that loads its stored
 * options afresh.
 */
package com.google.android.libraries.navigation.internal.kc;

import com.google.android.libraries.navigation.internal.placeevents.ClientConfig;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.agx.e;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.kw.ClientFactory;

public final class RouteOptionsStoreFactory implements d {
  private final a_2<ClientFactory> sourceProvider;
  private final a_2<ClientConfig> configProvider;

  private RouteOptionsStoreFactory(a_2<ClientFactory> sourceProvider,
      a_2<ClientConfig> configProvider) {
    this.sourceProvider = sourceProvider;
    this.configProvider = configProvider;
  }

  private static RouteOptionsStore newStore(ClientFactory store,
      com.google.android.libraries.navigation.internal.agw.a_2<ClientConfig> configProvider) {
    return new RouteOptionsStore(store, configProvider);
  }

  /**
   * The constructor is private, so create is the only way to obtain a factory.
   */
  public static RouteOptionsStoreFactory create(a_2<ClientFactory> sourceProvider,
      a_2<ClientConfig> configProvider) {
    return new RouteOptionsStoreFactory(sourceProvider, configProvider);
  }

  @Override
  public final Object a() {
    return buildManager();
  }

  private final RouteOptionsStore buildManager() {
    // Both providers are consulted again on each build, through sourceProvider.a() and
    // e.a(configProvider).
    return newStore(sourceProvider.a(), e.a(configProvider));
  }
}
