/*
 * Builds an UpdateLastKnownLocation for Dagger from a RouteRepository provider, a GetActiveRoute
 * provider and a LocationSource provider. get() resolves the three in that order and returns a new
 * instance on each call.
 */
package app.di2;

import com.veltavik.domain.interactors.GetActiveRoute;
import com.veltavik.domain.interactors.UpdateLastKnownLocation;

import app.location.LocationSource;

import app.repository.RouteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UpdateLastKnownLocationProvider implements Factory<UpdateLastKnownLocation> {

  public final Provider<RouteRepository> routeRepositoryProvider;

  public final Provider<GetActiveRoute> activeRouteProvider;

  /**
   * Supplies the LocationSource, which is passed last to UpdateLastKnownLocation.
   */
  public final Provider<LocationSource> eventProvider;

  public UpdateLastKnownLocationProvider(Provider<RouteRepository> routeRepositoryProvider,
                                         Provider<GetActiveRoute> activeRouteProvider, Provider<LocationSource> eventProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.activeRouteProvider = activeRouteProvider;
    this.eventProvider = eventProvider;
  }

  @Override
  public UpdateLastKnownLocation get() {
    return new UpdateLastKnownLocation(routeRepositoryProvider.get(), activeRouteProvider.get(), eventProvider.get());
  }

}
