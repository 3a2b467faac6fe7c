/*
 * Builds the two rerouting pieces: createController obtains an OfflineReroutingController from its
 * factory and schedules its initialization, and createRouteCalculator wraps a controller in a
 * RerouteFetcher together with a session task scheduler.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.apps.gmm.offline.routing.OfflineReroutingController;
import com.google.android.apps.gmm.offline.routing.ReroutingController;
import com.google.android.apps.gmm.offline.routing.ReroutingControllerFactory;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.directions4.RerouteFetcher;
import com.google.android.libraries.navigation.internal.routes3.RouteCalculator;
import com.google.android.libraries.navigation.internal.threading.ExecutorHook;
import com.google.android.libraries.navigation.internal.threading.ExecutorSource;
import com.google.android.libraries.navigation.internal.wu.TaskScheduler;

/**
 * Creates the route calculator and the rerouting controller.
 */
public class ReroutingFactories {
  /** Creates a {@link RouteCalculator}. */
  public static RouteCalculator createRouteCalculator(
      TaskScheduler sessionTaskScheduler, ReroutingController routeControllerImpl) {
    // The controller is wrapped with Suppliers.ofInstance, so the RerouteFetcher receives the
    // given controller through a supplier.
    return new RerouteFetcher(
        sessionTaskScheduler,
        Suppliers.ofInstance(routeControllerImpl));
  }

  /** Creates a {@link ReroutingController}. */
  public static ReroutingController createController(
      ReroutingControllerFactory routerFactoryImpl, ExecutorSource executorSource) {
    OfflineReroutingController controller = routerFactoryImpl.get();
    // Initialize the controller on a background thread.
    executorSource.execute(() -> controller.initialize(), ExecutorHook.BACKGROUND_THREADPOOL);
    // Returned right after scheduling, before initialize has necessarily run, so callers may
    // receive the controller while its initialization is still in progress on the background pool.
    return controller;
  }
}
