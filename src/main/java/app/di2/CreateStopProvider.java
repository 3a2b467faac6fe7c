/*
 * Builds a CreateStop use case for Dagger from seven injected providers plus one read from a
 * static holder. The constructor records all eight. Each get() resolves them in the order
 * CreateStop's constructor expects and returns a new instance.
 */
package app.di2;

import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.UpdateRoute;

import analytics.EventDispatcher;

import app.error.logging.LogBroadcaster;

import app.navigation.EditStopHost;

import app.repository.RouteRepository;
import app.repository.StopRepository;

import javax.inject.Provider;

import places.PlaceManager;

import labels.PackageLabelGenerator;

import dagger.internal.Factory;

public final class CreateStopProvider implements Factory<CreateStop> {

  public final Provider<StopRepository> stopRepositoryProvider;

  public final Provider<UpdateRoute> routeProvider;

  public final Provider<PlaceManager> vehicleProvider;

  public final Provider<EventDispatcher> accountProvider;

  public final Provider<EditStopHost> trackingProvider;

  /**
   * Not a constructor parameter; the constructor fills it from the static field
   * StopValidatorFactory.InstanceHolder.INSTANCE.
   */
  public final Provider<PackageLabelGenerator> stopValidatorProvider;

  public final Provider<RouteRepository> settingsProvider;

  public final Provider<LogBroadcaster> addressProvider;

  /**
   * Takes seven providers for eight fields, and the PackageLabelGenerator provider is the one not
   * passed in. StopRepository, UpdateRoute, PlaceManager, EventDispatcher, EditStopHost,
   * RouteRepository and LogBroadcaster all differ, so a misordered call does not compile.
   */
  public CreateStopProvider(Provider<StopRepository> stopRepositoryProvider,
                            Provider<UpdateRoute> routeProvider, Provider<PlaceManager> vehicleProvider,
                            Provider<EventDispatcher> accountProvider,
                            Provider<EditStopHost> trackingProvider,
                            Provider<RouteRepository> settingsProvider,
                            Provider<LogBroadcaster> addressProvider) {
    this.stopRepositoryProvider = stopRepositoryProvider;
    this.routeProvider = routeProvider;
    this.vehicleProvider = vehicleProvider;
    this.accountProvider = accountProvider;
    this.trackingProvider = trackingProvider;
    // Read once here rather than in get(), so the factory keeps whatever reference INSTANCE held
    // when the factory was built.
    this.stopValidatorProvider = StopValidatorFactory.InstanceHolder.INSTANCE;
    this.settingsProvider = settingsProvider;
    this.addressProvider = addressProvider;
  }

  @Override
  public CreateStop get() {
    // The sixth argument, stopValidatorProvider.get(), sits between the EditStopHost and the
    // RouteRepository. CreateStop takes its parameters by position, so moving a provider here
    // changes which value lands in which parameter.
    return new CreateStop(stopRepositoryProvider.get(), routeProvider.get(),
        vehicleProvider.get(), accountProvider.get(), trackingProvider.get(),
        stopValidatorProvider.get(), settingsProvider.get(),
        addressProvider.get());
  }

}
