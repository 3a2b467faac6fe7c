/*
 * Builds a new CircuitPlaceManager on each get() from seven providers; each provider is asked for
 * its value at that moment, and the value is cast to the exact type the constructor takes.
 */
package app.di5;

import app.error.logging.LogBroadcaster;
import app.factory2.GeocodedAddressMapper;
import app.factory2.LocationsRequestMapper;
import app.factory2.SearchResultMapper;
import app.network.RoutingApi;
import app.repository.ProfileRepository;
import app.settings.SettingsRepository;

import com.veltavik.api.search.CircuitPlaceManager;

import javax.inject.Provider;

/** The place manager that searches and geocodes addresses through the routing API. */
public final class GeocodingServiceFactory implements dagger.internal.Factory<CircuitPlaceManager> {
  public final Provider routingApiProvider;
  public final Provider searchMapperProvider;
  public final Provider geocodeMapperProvider;
  public final Provider locationsRequestMapperProvider;
  public final Provider logBroadcasterProvider;
  public final Provider settingsRepositoryProvider;
  public final Provider profileRepositoryProvider;

  /**
   * The arguments are raw Providers, so neither their types nor their order is checked at compile
   * time; a misplaced provider still constructs the factory and fails only when get() runs.
   */
  public GeocodingServiceFactory(Provider routingApiProvider, Provider searchMapperProvider,
      Provider geocodeMapperProvider, Provider locationsRequestMapperProvider,
      Provider logBroadcasterProvider, Provider settingsRepositoryProvider,
      Provider profileRepositoryProvider) {
    this.routingApiProvider = routingApiProvider;
    this.searchMapperProvider = searchMapperProvider;
    this.geocodeMapperProvider = geocodeMapperProvider;
    this.locationsRequestMapperProvider = locationsRequestMapperProvider;
    this.logBroadcasterProvider = logBroadcasterProvider;
    this.settingsRepositoryProvider = settingsRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public CircuitPlaceManager get() {
    // A provider that yields the wrong type fails here with ClassCastException; arguments are
    // evaluated left to right, so an exception from an earlier provider stops the later ones from
    // being asked.
    return new CircuitPlaceManager((RoutingApi) routingApiProvider.get(),
        (SearchResultMapper) searchMapperProvider.get(), (GeocodedAddressMapper) geocodeMapperProvider.get(),
        (LocationsRequestMapper) locationsRequestMapperProvider.get(), (LogBroadcaster) logBroadcasterProvider.get(),
        (SettingsRepository) settingsRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get());
  }
}
