/*
 * Supplies a LocalTimeMapper built around the transport map from its provider. The map is resolved
 * and wrapped again on every get(), so each call yields a new mapper.
 */
package com.google.android.libraries.navigation.internal.dispatch;

import com.google.android.libraries.navigation.internal.collect.ImmutableIntMap;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.inject.Provider;

import transport.Transport;

/**
 * Wraps the provided map of log source names to transports in a LocalTimeMapper.
 */

public final class TransportFactory implements Factory {
  private final Provider<ImmutableIntMap<String, Transport<?>>> mapProvider;

  @Override
  public final Object get() {
    return getMapper();
  }

  private final LocalTimeMapper getMapper() {
    // The map from mapProvider goes to the LocalTimeMapper constructor as it is, with no
    // ProvidesUtil.checkNotNull step.
    return wrapMap(mapProvider.get());
  }

  private static LocalTimeMapper wrapMap(ImmutableIntMap<String, Transport<?>> map) {
    return new LocalTimeMapper(map);
  }

  private TransportFactory(Provider<ImmutableIntMap<String, Transport<?>>> provider) {
    mapProvider = provider;
  }

  public static TransportFactory create(Provider<ImmutableIntMap<String, Transport<?>>> provider) {
    return new TransportFactory(provider);
  }
}
