/*
 * Builds a ValidateActiveRoute for Dagger from six providers, including the Android Application.
 * The constructor stores the providers, and get() resolves each in order for a new instance.
 * Because routeProvider yields a CreateRoute, each get() also obtains one of those along with the
 * rest.
 */
package app.di2;

import android.app.Application;

import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.GetPagedRoutes;
import com.veltavik.domain.interactors.ValidateActiveRoute;

import app.repository.RouteRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ValidateActiveRouteProvider implements Factory<ValidateActiveRoute> {

  public final Provider<UserInteractor> accountProvider;

  public final Provider<GetPagedRoutes> pagedRoutesProvider;

  /**
   * Supplies the RouteUpdater, which is passed third. The RouteRepository comes from
   * trackingProvider and is passed fifth.
   */
  public final Provider<RouteUpdater> routeRepositoryProvider;

  public final Provider<CreateRoute> routeProvider;

  public final Provider<RouteRepository> trackingProvider;

  public final Provider<Application> applicationProvider;

  /**
   * The six parameter types are all distinct, so a reordered call fails to compile rather than
   * miswiring.
   */
  public ValidateActiveRouteProvider(Provider<UserInteractor> accountProvider, Provider<GetPagedRoutes> pagedRoutesProvider, Provider<RouteUpdater> routeRepositoryProvider, Provider<CreateRoute> routeProvider, Provider<RouteRepository> trackingProvider, Provider<Application> applicationProvider) {
    this.accountProvider = accountProvider;
    this.pagedRoutesProvider = pagedRoutesProvider;
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeProvider = routeProvider;
    this.trackingProvider = trackingProvider;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ValidateActiveRoute get() {
    return new ValidateActiveRoute(accountProvider.get(), pagedRoutesProvider.get(), routeRepositoryProvider.get(), routeProvider.get(), trackingProvider.get(), applicationProvider.get());
  }
}
