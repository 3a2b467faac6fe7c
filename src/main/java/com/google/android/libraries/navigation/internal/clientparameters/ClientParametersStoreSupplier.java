/*
 * A factory that builds a new TileEventListener on every get. It takes a ConfigProvider and a
 * ListenerHolder from their providers and passes them to NavigationModule.newStore, which returns
 * a TileEventDispatcher. Instances are made only through create.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.factories.ProvidesUtil;
import com.google.android.libraries.navigation.internal.provision.Provider;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;

/**
 * Supplies a {@link TileEventListener}.
 */
public final class ClientParametersStoreSupplier implements Factory {
  private final Provider<ConfigProvider> engineProvider;
  private final Provider<ListenerHolder> paramsProvider;

  private ClientParametersStoreSupplier(
      Provider<ConfigProvider> engine, Provider<ListenerHolder> dispatcher) {
    this.engineProvider = engine;
    this.paramsProvider = dispatcher;
  }

  private static TileEventListener createStore(
      ConfigProvider engine, ListenerHolder dispatcher) {
    TileEventListener store = NavigationModule.newStore(engine, dispatcher);
    // The store goes through ProvidesUtil.provide before it is returned.
    return ProvidesUtil.provide(store);
  }

  public static ClientParametersStoreSupplier create(
      Provider<ConfigProvider> engine, Provider<ListenerHolder> dispatcher) {
    return new ClientParametersStoreSupplier(engine, dispatcher);
  }

  @Override
  public final Object get() {
    // Nothing is cached, so each call resolves both providers and builds a new store.
    return resolve();
  }

  private final TileEventListener resolve() {
    // Both providers are resolved at call time, not when the factory is created.
    return createStore(engineProvider.get(), paramsProvider.get());
  }
}
