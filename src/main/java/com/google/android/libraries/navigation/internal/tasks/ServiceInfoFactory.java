package com.google.android.libraries.navigation.internal.tasks;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.store.ClientFactory;

/** Creates instances of OptimizationFlags from a ClientFactory and a TaskRunnerFactory. */
public final class ServiceInfoFactory implements Factory  {

  private final Provider<ClientFactory> storeProvider;
  private final Provider<TaskRunnerFactory> factoryProvider;

  private ServiceInfoFactory(
      Provider<ClientFactory> storeProvider,
      Provider<TaskRunnerFactory> factoryProvider) {
    this.storeProvider = storeProvider;
    this.factoryProvider = factoryProvider;
  }

  /**
   * The factory builds OptimizationFlags, not ServiceInfoImpl, and passes the runner factory
   * rather than a runner.
   */
  private static OptimizationFlags newInfo(
      ClientFactory store, TaskRunnerFactory factory) {
    return new OptimizationFlags(store, factory);
  }

  /**
   * Creates a new instance of this provider type.
   *
   * @param storeProvider provider for {@code ClientFactory}
   * @param factoryProvider provider for {@code TaskRunnerFactory}
   * @return the new instance of the provider type
   */
  public static ServiceInfoFactory create(
      Provider<ClientFactory> storeProvider,
      Provider<TaskRunnerFactory> factoryProvider) {
    return new ServiceInfoFactory(storeProvider, factoryProvider);
  }

  @Override
  public final Object get() {
    return buildInfo();
  }

  private final OptimizationFlags buildInfo() {
    // Both dependencies are fetched fresh for each built instance.
    return newInfo(
        storeProvider.get(), factoryProvider.get());
  }
}
