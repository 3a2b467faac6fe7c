/*
 * Builds a CreateRoute use case from ten injected providers, as a Dagger Factory so it can stand
 * wherever a Provider<CreateRoute> is wanted. The constructor only stores the providers and
 * resolves none of them. Each call to get() pulls one value from every provider and passes them by
 * position to the CreateRoute constructor.
 */
package app.di2;

import com.veltavik.domain.interactors.CreateRoute;
import com.veltavik.domain.interactors.CreateStop;
import com.veltavik.domain.interactors.UpdateSettings;
import com.veltavik.domain.utils.UserUtils;

import analytics.EventDispatcher;

import app.config.DateRanges;

import app.navigation.EditStopHost;

import app.repository.RouteRepository;

import app.settings.SettingsRepository;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class CreateRouteProvider implements Factory<CreateRoute> {

  public final Provider<RouteUpdater> routeProvider;

  public final Provider<UserDataHolder> activeRouteProvider;

  public final Provider<RouteRepository> settingsProvider;

  public final Provider<EditStopHost> hashProvider;

  public final Provider<SettingsRepository> userProvider;

  public final Provider<CreateStop> stopProvider;

  public final Provider<UpdateSettings> settingsUpdateProvider;

  public final Provider<UserUtils> userUtilsProvider;

  public final Provider<DateRanges> featureProvider;

  public final Provider<EventDispatcher> accountProvider;

  /**
   * Each of the ten parameters has a distinct type, so passing them in the wrong order fails to
   * compile instead of silently wiring the wrong value.
   */
  public CreateRouteProvider(Provider<RouteUpdater> routeProvider, Provider<UserDataHolder> activeRouteProvider, Provider<RouteRepository> settingsProvider, Provider<EditStopHost> hashProvider, Provider<SettingsRepository> userProvider, Provider<CreateStop> stopProvider, Provider<UpdateSettings> settingsUpdateProvider, Provider<UserUtils> userUtilsProvider, Provider<DateRanges> featureProvider, Provider<EventDispatcher> accountProvider) {
    this.routeProvider = routeProvider;
    this.activeRouteProvider = activeRouteProvider;
    this.settingsProvider = settingsProvider;
    this.hashProvider = hashProvider;
    this.userProvider = userProvider;
    this.stopProvider = stopProvider;
    this.settingsUpdateProvider = settingsUpdateProvider;
    this.userUtilsProvider = userUtilsProvider;
    this.featureProvider = featureProvider;
    this.accountProvider = accountProvider;
  }

  @Override
  public CreateRoute get() {
    // Every call asks each provider again and constructs a new CreateRoute. Java evaluates the
    // arguments left to right, so routeProvider is queried first and accountProvider last. The
    // third argument, a RouteRepository, comes from settingsProvider, so go by the generic types
    // rather than the field names when reordering.
    return new CreateRoute(routeProvider.get(), activeRouteProvider.get(), settingsProvider.get(), hashProvider.get(), userProvider.get(), stopProvider.get(), settingsUpdateProvider.get(), userUtilsProvider.get(), featureProvider.get(), accountProvider.get());
  }
}
