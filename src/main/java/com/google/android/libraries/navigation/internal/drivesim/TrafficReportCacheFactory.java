/*
 * Injection factory that, on each get call, asks each of five providers for a value and passes
 * them in a fixed order to a new IncidentRateLimiter. Those values are an event bus, a
 * GuidanceEventPoster, a ClientFactory, a RouteContext and a Clock2. It never builds a
 * TrafficReportCache, and since the constructor is private, create is the only entry point.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.features.RouteContext;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;
import com.google.android.libraries.navigation.internal.clients.ClientFactory;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class TrafficReportCacheFactory implements Factory {
  private final Provider<ConfigProvider> eventBusProvider;
  private final Provider<GuidanceEventPoster> tokenProvider;
  /**
   * Supplies the ClientFactory, the limiter's third constructor argument.
   */
  private final Provider<ClientFactory> reportCacheProvider;
  private final Provider<RouteContext> routeProvider;
  /**
   * Supplies the Clock2, the limiter's fifth constructor argument.
   */
  private final Provider<Clock2> settingsProvider;

  private TrafficReportCacheFactory(
      Provider<ConfigProvider> eventBusProvider,
      Provider<GuidanceEventPoster> tokenProvider,
      Provider<ClientFactory> reportCacheProvider,
      Provider<RouteContext> routeProvider,
      Provider<Clock2> settingsProvider) {
    this.eventBusProvider = eventBusProvider;
    this.tokenProvider = tokenProvider;
    this.reportCacheProvider = reportCacheProvider;
    this.routeProvider = routeProvider;
    this.settingsProvider = settingsProvider;
  }

  private IncidentRateLimiter newInstance() {
    // The order of these get calls fixes the argument order below; reordering them would hand the
    // limiter values in the wrong slots.
    return createRateLimiter(
        eventBusProvider.get(),
        tokenProvider.get(),
        reportCacheProvider.get(),
        routeProvider.get(),
        settingsProvider.get());
  }

  private static IncidentRateLimiter createRateLimiter(
      ConfigProvider asyncBus,
      GuidanceEventPoster tokenHandler,
      ClientFactory h,
      RouteContext route,
      Clock2 params) {
    return new IncidentRateLimiter(asyncBus, tokenHandler, h, route, params);
  }

  /**
   * Parameters follow the same order as the constructor and the limiter, so callers must pass
   * providers in that sequence.
   */
  public static TrafficReportCacheFactory create(
      Provider<ConfigProvider> asyncBusProvider,
      Provider<GuidanceEventPoster> tokenProvider,
      Provider<ClientFactory> reportCacheProvider,
      Provider<RouteContext> routeProvider,
      Provider<Clock2> settingsProvider) {
    return new TrafficReportCacheFactory(
        asyncBusProvider, tokenProvider, reportCacheProvider, routeProvider, settingsProvider);
  }

  @Override
  public IncidentRateLimiter get() {
    // Builds a new limiter per call rather than caching one.
    return newInstance();
  }
}
