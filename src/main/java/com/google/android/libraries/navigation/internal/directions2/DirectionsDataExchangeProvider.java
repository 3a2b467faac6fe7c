/*
 * Supplies a DirectionsDataExchange built from two injected holders. Each call to a() reads the
 * current ExchangeConfig and the optional cache holder from them and constructs a fresh exchange,
 * so nothing is kept between calls. Instances come only from create, because the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.directions2;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.config.ExchangeConfig;
import com.google.android.libraries.navigation.internal.routecache.RouteResponse;

public final class DirectionsDataExchangeProvider
    implements com.google.android.libraries.navigation.internal.agx.d {
  /**
   * Read on every a() call; the value it yields becomes the exchange's configuration.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<ExchangeConfig>
      configProvider;

  /**
   * Yields the optional cache holder. The exchange constructor reads a RouteResponse out of it
   * once, when one is present, and keeps it for converting every later response.
   */
  private final com.google.android.libraries.navigation.internal.aht.a_2<
          at<com.google.android.libraries.navigation.internal.aht.a_2<RouteResponse>>>
      responseCacheProvider;

  private DirectionsDataExchangeProvider(
      com.google.android.libraries.navigation.internal.aht.a_2<ExchangeConfig> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              at<com.google.android.libraries.navigation.internal.aht.a_2<RouteResponse>>>
          responseCacheProvider) {
    this.configProvider = configProvider;
    this.responseCacheProvider = responseCacheProvider;
  }

  @Override public final Object a() {
    return provide(
        configProvider.a(), responseCacheProvider.a());
  }

  public static DirectionsDataExchangeProvider create(
      com.google.android.libraries.navigation.internal.aht.a_2<ExchangeConfig> configProvider,
      com.google.android.libraries.navigation.internal.aht.a_2<
              at<com.google.android.libraries.navigation.internal.aht.a_2<RouteResponse>>>
          responseCacheProvider) {
    return new DirectionsDataExchangeProvider(configProvider, responseCacheProvider);
  }

  private static DirectionsDataExchange provide(
      ExchangeConfig config,
      at<com.google.android.libraries.navigation.internal.aht.a_2<RouteResponse>> responseCache) {
    return new DirectionsDataExchange(
        config,
        responseCache);
  }

}
