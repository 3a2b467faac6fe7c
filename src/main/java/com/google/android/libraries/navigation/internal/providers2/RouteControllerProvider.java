/*
 * Supplies a RouteCalculator: create stores providers of a session TaskScheduler and of a
 * ReroutingController, and each get call resolves both and passes them to
 * ReroutingFactories.createRouteCalculator, which builds a RerouteFetcher around them; the result
 * goes through ProvidesUtil.provide.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.apps.gmm.offline.routing.ReroutingController;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

/**
 * This factory provides a {@link RouteCalculator}.
 */
public final class RouteControllerProvider implements Factory {

  /**
   * Resolved on every get call; the TaskScheduler it yields is handed to the RerouteFetcher.
   */
  private final Provider<TaskScheduler> sessionProvider;

  /**
   * Resolved on every get call; its controller reaches the RerouteFetcher wrapped in a supplier.
   */
  private final Provider<ReroutingController> controllerProvider;

  private RouteControllerProvider(
      Provider<TaskScheduler> sessionProvider, Provider<ReroutingController> controllerProvider) {
    this.sessionProvider = sessionProvider;
    this.controllerProvider = controllerProvider;
  }

  public static RouteControllerProvider create(
      Provider<TaskScheduler> sessionProvider, Provider<ReroutingController> controllerProvider) {
    return new RouteControllerProvider(sessionProvider, controllerProvider);
  }

  private static RouteCalculator provideRouteCalculator(
      TaskScheduler sessionTaskScheduler, ReroutingController routeControllerImpl) {
    return ProvidesUtil.provide(
        ReroutingFactories.createRouteCalculator(sessionTaskScheduler, routeControllerImpl));
  }

  @Override
  public Object get() {
    return provideRouteController();
  }

  /**
   * Both providers are resolved, scheduler first, before any calculator is built.
   */
  private RouteCalculator provideRouteController() {
    return provideRouteCalculator(sessionProvider.get(), controllerProvider.get());
  }
}
