/*
 * Supplies the offline rerouting controller: create captures providers for the controller factory
 * and for the executor source, and each get call resolves both and hands them to
 * ReroutingFactories.createController, which obtains the controller and schedules its
 * initialization on the background pool. The result passes through ProvidesUtil.provide before
 * being returned.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.apps.gmm.offline.routing.ReroutingController;
import com.google.android.apps.gmm.offline.routing.ReroutingControllerFactory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;

/**
 * This factory provides a ReroutingController.
 */
public final class OfflineReroutingControllerProvider implements Factory {

  /**
   * Resolved on every get call to obtain the ReroutingControllerFactory whose own get produces the
   * controller.
   */
  private final Provider<ReroutingControllerFactory> routerProvider;

  /**
   * Supplies the ExecutorSource that runs the controller's initialize call on the background pool.
   */
  private final Provider<ExecutorSource> executorProvider;

  private OfflineReroutingControllerProvider(
      Provider<ReroutingControllerFactory> routerProvider, Provider<ExecutorSource> executorProvider) {
    this.routerProvider = routerProvider;
    this.executorProvider = executorProvider;
  }

  public static OfflineReroutingControllerProvider create(
      Provider<ReroutingControllerFactory> routerProvider, Provider<ExecutorSource> executorProvider) {
    return new OfflineReroutingControllerProvider(routerProvider, executorProvider);
  }

  private static ReroutingController provideController(
      ReroutingControllerFactory routerFactoryImpl, ExecutorSource executorSource) {
    return ProvidesUtil.provide(
        ReroutingFactories.createController(routerFactoryImpl, executorSource));
  }

  @Override
  public Object get() {
    return provideReroutingController();
  }

  private ReroutingController provideReroutingController() {
    return provideController(routerProvider.get(), executorProvider.get());
  }
}
