/*
 * Supplies the map of three log source names to transports: each get() resolves a context and
 * three names from its providers and passes them to NavigationProviders.createTransportRegistry.
 * Nothing is cached, so every get() initializes the transport runtime again and requests three
 * transports again.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import android.content.Context;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.inject.Provider;

import transport.Transport;

/**
 * Provides a map from three log source names to their transports.
 */
public final class TransportRegistryFactory
    implements Factory {
  private final Provider<Context> contextProvider;
  private final Provider<String> firstNameProvider;
  private final Provider<String> secondNameProvider;
  private final Provider<String> thirdNameProvider;

  private static ImmutableIntMap<String, Transport<?>> createTransportRegistry(
      Context context, String customLogSourceName, String cororementsLogSourceName,
      String performanceLogSourceName) {
    // The built map passes through ProvidesUtil.checkNotNull before it is returned.
    return ProvidesUtil.checkNotNull(NavigationProviders
        .createTransportRegistry(context, customLogSourceName, cororementsLogSourceName,
            performanceLogSourceName));
  }

  @Override
  public final Object get() {
    return getTransportRegistry();
  }

  private final ImmutableIntMap<String, Transport<?>> getTransportRegistry() {
    // Order is positional: the first, second and third names become customLogSourceName,
    // cororementsLogSourceName and performanceLogSourceName. Swapping providers in create changes
    // which name fills which slot, though all three slots are built alike.
    return createTransportRegistry(contextProvider.get(), firstNameProvider.get(),
        secondNameProvider.get(), thirdNameProvider.get());
  }

  private TransportRegistryFactory(Provider<Context> contextProvider,
      Provider<String> firstNameProvider,
      Provider<String> secondNameProvider,
      Provider<String> thirdNameProvider) {
    this.contextProvider = contextProvider;
    this.firstNameProvider = firstNameProvider;
    this.secondNameProvider = secondNameProvider;
    this.thirdNameProvider = thirdNameProvider;
  }

  public static TransportRegistryFactory create(Provider<Context> contextProvider,
      Provider<String> firstNameProvider,
      Provider<String> secondNameProvider, Provider<String> thirdNameProvider) {
    return new TransportRegistryFactory(contextProvider, firstNameProvider, secondNameProvider,
        thirdNameProvider);
  }
}
