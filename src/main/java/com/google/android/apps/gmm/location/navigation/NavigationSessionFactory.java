/*
 * Builds LocationListener2 instances by combining the caller's callback and options with a value
 * fetched from each of nineteen stored providers. The constructor only stores the providers; no
 * provider is queried until create runs, and then every one is queried again on each call. Every
 * provider, and every value passed to LocationListener2, goes through requireNonNullArgument. A
 * null therefore fails fast with a NullPointerException whose message names the argument's 1-based
 * position. The exception is thrown before the LocationListener2 constructor runs.
 */
package com.google.android.apps.gmm.location.navigation;

import android.content.Context;
import android.os.Looper;

import androidx.compose.foundation.a_2;

import com.google.android.libraries.navigation.internal.lw.CacheStore;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.common.Optional;
import com.google.android.libraries.navigation.internal.concurrent.ScheduledExecutor;
import com.google.android.libraries.navigation.internal.config.ConfigProvider;
import com.google.android.libraries.navigation.internal.features.ContextSupplier;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.ni.ConfigurableMetricSink;
import com.google.android.libraries.navigation.internal.network.NetworkMonitor;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.routes.RouteConfig;
import com.google.android.libraries.navigation.internal.routes.RouteSource;
import com.google.android.libraries.navigation.internal.sensors.Sensors;
import com.google.android.libraries.navigation.internal.service.NavigationService;
import com.google.android.libraries.navigation.internal.time.Clock2;
import com.google.android.libraries.navigation.internal.timing.TimeSource;
import com.google.android.libraries.navigation.internal.vehicle.VehicleInfo;

import java.util.concurrent.Executor;

/**
 * Factory that creates {@link LocationListener2} instances.
 */
public final class NavigationSessionFactory {

  /**
   * Declaration order matches both the constructor parameters and the positional order in which
   * create passes the fetched values to LocationListener2.
   */
  private final Provider<Context> contextProvider;
  private final Provider<NavigationContext> settingsProvider;
  private final Provider<ContextSupplier> preferencesProvider;
  private final Provider<Optional<Sensors>> sensorsProvider;
  private final Provider<CacheStore> locationProvider;
  private final Provider<RouteSource> routeProvider;
  private final Provider<ConfigProvider> mapDataProvider;
  private final Provider<NavigationService> navigationProvider;
  private final Provider<Clock2> eventBusProvider;
  private final Provider<ScheduledExecutor> timerProvider;
  private final Provider<Executor> executorProvider;
  private final Provider<Looper> looperProvider;
  private final Provider<ConfigurableMetricSink> stateProvider;
  private final Provider<PropertyHelper> storageProvider;
  private final Provider<NetworkMonitor> networkProvider;
  private final Provider<ClientFactory> audioProvider;
  private final Provider<TimeSource> clockProvider;
  private final Provider<VehicleInfo> vehicleProvider;
  private final Provider<RouteConfig> routeConfigProvider;

  public NavigationSessionFactory(
      Provider<Context> contextProvider,
      Provider<NavigationContext> settingsProvider,
      Provider<ContextSupplier> preferencesProvider,
      Provider<Optional<Sensors>> sensorsProvider,
      Provider<CacheStore> locationProvider,
      Provider<RouteSource> routeProvider,
      Provider<ConfigProvider> mapDataProvider,
      Provider<NavigationService> navigationProvider,
      Provider<Clock2> eventBusProvider,
      Provider<ScheduledExecutor> timerProvider,
      Provider<Executor> executorProvider,
      Provider<Looper> looperProvider,
      Provider<ConfigurableMetricSink> stateProvider,
      Provider<PropertyHelper> storageProvider,
      Provider<NetworkMonitor> networkProvider,
      Provider<ClientFactory> audioProvider,
      Provider<TimeSource> clockProvider,
      Provider<VehicleInfo> vehicleProvider,
      Provider<RouteConfig> routeConfigProvider) {
    // The index is the 1-based constructor parameter position and appears only in the exception
    // message. A null provider is rejected here, at construction, rather than at the first create
    // call.
    this.contextProvider = requireNonNullArgument(contextProvider, 1);
    this.settingsProvider = requireNonNullArgument(settingsProvider, 2);
    this.preferencesProvider = requireNonNullArgument(preferencesProvider, 3);
    this.sensorsProvider = requireNonNullArgument(sensorsProvider, 4);
    this.locationProvider = requireNonNullArgument(locationProvider, 5);
    this.routeProvider = requireNonNullArgument(routeProvider, 6);
    this.mapDataProvider = requireNonNullArgument(mapDataProvider, 7);
    this.navigationProvider = requireNonNullArgument(navigationProvider, 8);
    this.eventBusProvider = requireNonNullArgument(eventBusProvider, 9);
    this.timerProvider = requireNonNullArgument(timerProvider, 10);
    this.executorProvider = requireNonNullArgument(executorProvider, 11);
    this.looperProvider = requireNonNullArgument(looperProvider, 12);
    this.stateProvider = requireNonNullArgument(stateProvider, 13);
    this.storageProvider = requireNonNullArgument(storageProvider, 14);
    this.networkProvider = requireNonNullArgument(networkProvider, 15);
    this.audioProvider = requireNonNullArgument(audioProvider, 16);
    this.clockProvider = requireNonNullArgument(clockProvider, 17);
    this.vehicleProvider = requireNonNullArgument(vehicleProvider, 18);
    this.routeConfigProvider = requireNonNullArgument(routeConfigProvider, 19);
  }

  /** Creates a {@link LocationListener2} instance. */
  public final LocationListener2 create(
      LocationListener2.Callback callback,
      LocationListener2.Options options) {
    // Providers are queried in argument order, so if one returns null, the earlier get calls have
    // already run when the exception is thrown. The indices here count LocationListener2's
    // parameters rather than the constructor's. The callback is 2 and the options are 3, so every
    // provider value sits two places after the matching constructor index. For example, the
    // sensors value is reported as 6 here but its provider as 4 in the constructor.
    return new LocationListener2(
        requireNonNullArgument(contextProvider.get(), 1),
        requireNonNullArgument(callback, 2),
        requireNonNullArgument(options, 3),
        requireNonNullArgument(settingsProvider.get(), 4),
        requireNonNullArgument(preferencesProvider.get(), 5),
        requireNonNullArgument(sensorsProvider.get(), 6),
        requireNonNullArgument(locationProvider.get(), 7),
        requireNonNullArgument(routeProvider.get(), 8),
        requireNonNullArgument(mapDataProvider.get(), 9),
        requireNonNullArgument(navigationProvider.get(), 10),
        requireNonNullArgument(eventBusProvider.get(), 11),
        requireNonNullArgument(timerProvider.get(), 12),
        requireNonNullArgument(executorProvider.get(), 13),
        requireNonNullArgument(looperProvider.get(), 14),
        requireNonNullArgument(stateProvider.get(), 15),
        requireNonNullArgument(storageProvider.get(), 16),
        requireNonNullArgument(networkProvider.get(), 17),
        requireNonNullArgument(audioProvider.get(), 18),
        requireNonNullArgument(clockProvider.get(), 19),
        requireNonNullArgument(vehicleProvider.get(), 20),
        requireNonNullArgument(routeConfigProvider.get(), 21));
  }

  /**
   * Returns its argument unchanged so the check can wrap an expression inline. A null value throws
   * NullPointerException with the given index in the message. A non-null value passes through
   * without any other check.
   */
  private static <T> T requireNonNullArgument(T t, int index) {
    if (t == null) {
      throw new NullPointerException(
          a_2.b(
                  "@AutoFactory method argument is null but is not marked @Nullable. Argument index: ",
                  index));
    }
    return t;
  }
}
