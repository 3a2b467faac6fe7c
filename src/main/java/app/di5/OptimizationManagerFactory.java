/*
 * Builds a new CircuitOptimizationManager on each get() from nine providers; each provider is
 * called directly, and its value is cast to the constructor's parameter type in the order given.
 */
package app.di5;

import analytics.EventDispatcher;

import app.error.logging.LogBroadcaster;
import app.factory2.AppConfigStore;
import app.factory2.TrackingDependencies;
import app.navigation.EditStopHost;
import app.network.RoutingApi;
import app.repository.RouteRepository;

import com.veltavik.api.optimize.CircuitOptimizationManager;
import com.veltavik.auth.AuthManager;

import connection.ConnectionMonitor;

import javax.inject.Provider;

/** The route optimiser that sends routes to the routing API's optimisation. */
public final class OptimizationManagerFactory implements dagger.internal.Factory<CircuitOptimizationManager> {
  public final Provider routeRepositoryProvider;
  public final Provider routingApiProvider;
  public final Provider authManagerProvider;
  public final Provider configStoreProvider;
  /**
   * Whatever its name says, this provider must yield a TrackingDependencies, because get() casts
   * its value to that type.
   */
  public final Provider errorMapperProvider;
  public final Provider eventDispatcherProvider;
  public final Provider logBroadcasterProvider;
  /**
   * get() casts this value to EditStopHost, so the provider must supply that type.
   */
  public final Provider repositoryManagerProvider;
  public final Provider connectionMonitorProvider;

  /**
   * Raw Providers let any order compile; types are checked only in get(), which throws
   * ClassCastException at the first provider whose value does not fit.
   */
  public OptimizationManagerFactory(Provider routeRepositoryProvider, Provider routingApiProvider,
      Provider authManagerProvider, Provider configStoreProvider, Provider errorMapperProvider,
      Provider eventDispatcherProvider, Provider logBroadcasterProvider,
      Provider repositoryManagerProvider, Provider connectionMonitorProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routingApiProvider = routingApiProvider;
    this.authManagerProvider = authManagerProvider;
    this.configStoreProvider = configStoreProvider;
    this.errorMapperProvider = errorMapperProvider;
    this.eventDispatcherProvider = eventDispatcherProvider;
    this.logBroadcasterProvider = logBroadcasterProvider;
    this.repositoryManagerProvider = repositoryManagerProvider;
    this.connectionMonitorProvider = connectionMonitorProvider;
  }

  @Override
  public CircuitOptimizationManager get() {
    // Providers are asked left to right, so the route repository's provider runs first; a failing
    // cast or provider stops the rest from being asked, and no manager is built.
    return new CircuitOptimizationManager((RouteRepository) routeRepositoryProvider.get(),
        (RoutingApi) routingApiProvider.get(), (AuthManager) authManagerProvider.get(),
        (AppConfigStore) configStoreProvider.get(), (app.factory2.TrackingDependencies) errorMapperProvider.get(),
        (EventDispatcher) eventDispatcherProvider.get(), (LogBroadcaster) logBroadcasterProvider.get(),
        (EditStopHost) repositoryManagerProvider.get(), (ConnectionMonitor) connectionMonitorProvider.get());
  }
}
