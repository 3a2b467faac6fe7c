/*
 * Builds a new ViewFrameResolver each time a() is called, pulling the clock, registry, property
 * helper and listener dependency from their providers at that moment. The LoggingConfig provider
 * is not resolved here but handed to the resolver whole, so the resolver and its frames read the
 * config themselves. Instances come only from the static create method, since the constructor is
 * private.
 */
package com.google.android.libraries.navigation.internal.events;

import com.google.android.libraries.navigation.internal.aae.at;
import com.google.android.libraries.navigation.internal.agx.d;
import com.google.android.libraries.navigation.internal.aht.a_2;
import com.google.android.libraries.navigation.internal.fps.Listener;
import com.google.android.libraries.navigation.internal.ms.PropertyHelper;
import com.google.android.libraries.navigation.internal.navconfig2.LoggingConfig;
import com.google.android.libraries.navigation.internal.time.Clock2;

public final class ViewFrameResolverFactory implements d {
  private final a_2<Clock2> clockProvider;
  private final a_2<FrameRegistry> registryProvider;
  private final a_2<LoggingConfig> configProvider;
  private final a_2<PropertyHelper> factoryProvider;
  private final a_2<at<Listener>> listenerProvider;

  private ViewFrameResolverFactory(
      a_2<Clock2> clockProvider,
      a_2<FrameRegistry> registryProvider,
      a_2<LoggingConfig> configProvider,
      a_2<PropertyHelper> factoryProvider,
      a_2<at<Listener>> listenerProvider) {
    this.clockProvider = clockProvider;
    this.registryProvider = registryProvider;
    this.configProvider = configProvider;
    this.factoryProvider = factoryProvider;
    this.listenerProvider = listenerProvider;
  }

  private static ViewFrameResolver newFrameResolver(
      Clock2 clock, FrameRegistry registry, a_2<LoggingConfig> configProvider,
      PropertyHelper viewFactory,
      at<Listener> listenerProvider) {
    return new ViewFrameResolver(
        clock,
        registry,
        configProvider,
        viewFactory,
        listenerProvider);
  }

  public static ViewFrameResolverFactory create(
      a_2<Clock2> clockProvider,
      a_2<FrameRegistry> registryProvider,
      a_2<LoggingConfig> configProvider,
      a_2<PropertyHelper> factoryProvider,
      a_2<at<Listener>> listenerProvider) {
    return new ViewFrameResolverFactory(
        clockProvider, registryProvider, configProvider, factoryProvider, listenerProvider);
  }

  @Override
  public Object a() {
    return provideResolver();
  }

  private ViewFrameResolver provideResolver() {
    // Each dependency is fetched anew on every call, so two resolvers receive different instances
    // whenever the providers return different ones.
    return newFrameResolver(
        clockProvider.a(),
        registryProvider.a(),
        configProvider,
        factoryProvider.a(),
        listenerProvider.a());
  }
}
