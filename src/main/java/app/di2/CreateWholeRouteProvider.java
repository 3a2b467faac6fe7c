/*
 * Builds a CreateWholeRoute for Dagger from three injected providers and one read from
 * StopValidatorFactory.InstanceHolder.INSTANCE. Each get() resolves all four and passes them in
 * order. CreateRoute is reached through a provider, so one is obtained only when get() runs.
 */
package app.di2;

import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.CreateWholeRoute;

import app.navigation.EditStopHost;

import app.repository.StopRepository;

import javax.inject.Provider;

import labels.PackageLabelGenerator;

import dagger.internal.Factory;

public final class CreateWholeRouteProvider implements Factory<CreateWholeRoute> {

  public final Provider<StopRepository> routeRepositoryProvider;

  public final Provider<CreateRoute> routeProvider;

  public final Provider<EditStopHost> trackingProvider;
  public final Provider<PackageLabelGenerator> stopValidatorProvider;

  public CreateWholeRouteProvider(Provider<StopRepository> routeRepositoryProvider,
          Provider<CreateRoute> routeProvider, Provider<EditStopHost> trackingProvider) {
    this.routeRepositoryProvider = routeRepositoryProvider;
    this.routeProvider = routeProvider;
    this.trackingProvider = trackingProvider;
    // Same static source as in CreateStopProvider, so both factories draw their
    // PackageLabelGenerator provider from that one field.
    this.stopValidatorProvider = StopValidatorFactory.InstanceHolder.INSTANCE;
  }

  @Override
  public CreateWholeRoute get() {
    return new CreateWholeRoute(routeRepositoryProvider.get(),
            routeProvider.get(), trackingProvider.get(), stopValidatorProvider.get());
  }

}
