/*
 * Injection factory that builds a new TrafficReportCache on every get call, asking the supplied
 * provider for the event bus each time. The constructor is private, so instances come only from
 * create.
 */
package com.google.android.libraries.navigation.internal.drivesim;

import com.google.android.libraries.navigation.internal.dagger.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.messagebus.ConfigProvider;

public final class TrafficReportCacheProvider implements Factory {
  private final Provider<ConfigProvider> provider;

  private TrafficReportCacheProvider(Provider<ConfigProvider> provider) {
    this.provider = provider;
  }

  private TrafficReportCache newInstance() {
    return createCache(provider.get());
  }

  private static TrafficReportCache createCache(ConfigProvider bus) {
    return new TrafficReportCache(bus);
  }

  public static TrafficReportCacheProvider create(Provider<ConfigProvider> provider) {
    return new TrafficReportCacheProvider(provider);
  }

  @Override
  public TrafficReportCache get() {
    // Each call yields a separate cache with its own history and pending report, so consumers
    // sharing state must share one instance.
    return newInstance();
  }
}
