/*
 * Supplies NightModeControllerFactory objects through the Factory interface. The static create
 * method stores three providers without checking them. Each get call builds a new
 * NightModeControllerFactory from those same providers, and that constructor does the null checks.
 * A null provider is therefore detected only on get, not when this object is created.
 */
package com.google.android.libraries.navigation.internal.nightmode3;

import com.google.android.libraries.navigation.internal.factories.Factory;
import com.google.android.libraries.navigation.internal.provider.Provider;
import com.google.android.libraries.navigation.internal.eventbus.ConfigProvider;
import com.google.android.libraries.navigation.internal.flags3.ClientFactory;

import java.util.concurrent.Executor;

/**
 * Factory to create instances of {@link NightModeControllerFactory} and inject their dependencies.
 */
public final class NightModeControllerFactoryProvider implements Factory {
  private final Provider<ClientFactory> settingsProvider;
  private final Provider<ConfigProvider> eventBusProvider;
  private final Provider<Executor> executorProvider;
  private NightModeControllerFactoryProvider(
      Provider<ClientFactory> settingsProvider,
      Provider<ConfigProvider> eventBusProvider,
      Provider<Executor> executorProvider) {
    this.settingsProvider = settingsProvider;
    this.eventBusProvider = eventBusProvider;
    this.executorProvider = executorProvider;
  }
  @Override
  public final Object get() {
    return newFactory();
  }
  /** Returns a factory that creates instances of {@link NightModeControllerFactory} when {@link #get} is called. */
  public static NightModeControllerFactoryProvider create(
  Provider<ClientFactory> settingsProvider,
  Provider<ConfigProvider> eventBusProvider,
  Provider<Executor> executorProvider) {
    return new NightModeControllerFactoryProvider(settingsProvider, eventBusProvider, executorProvider);
  }
  /** Creates an instance of {@link NightModeControllerFactory} by injecting dependences into the constructor. */
  private NightModeControllerFactory newFactory() {
    return newFactoryWith(settingsProvider, eventBusProvider, executorProvider);
  }
  private static NightModeControllerFactory newFactoryWith(
      Provider<ClientFactory> settingsProvider,
      Provider<ConfigProvider> eventBusProvider,
      Provider<Executor> executorProvider) {
    return new NightModeControllerFactory(settingsProvider, eventBusProvider, executorProvider);
  }
}
