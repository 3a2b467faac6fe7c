package com.google.android.libraries.navigation.internal.providers3;

import android.app.Service;

import com.google.android.libraries.navigation.internal.factory.Factory;
import com.google.android.libraries.navigation.internal.factory.ProvidesUtil;

/** Provides the {@link Service} held by a {@link ServiceHolder}. */
public final class ServiceProvider implements Factory {
  /**
   * The field takes the holder itself, not a provider, so the same holder is read on every get().
   */
  private final ServiceHolder serviceHolderProvider;

  private ServiceProvider(ServiceHolder serviceHolderProvider) {
    this.serviceHolderProvider = serviceHolderProvider;
  }

  /**
   * Creates a new instance of this provider type.
   *
   * @param serviceHolderProvider the {@code ServiceHolder} to read the service from
   * @return the new instance of the provider type
   */
  public static ServiceProvider create(ServiceHolder serviceHolderProvider) {
    return new ServiceProvider(serviceHolderProvider);
  }

  private static Service getService(ServiceHolder serviceHolder) {
    // The holder may carry a null service; this check turns that into a failure at lookup time.
    return ProvidesUtil.checkNotNullFromProvides(serviceHolder.service);
  }

  @Override
  public final Object get() {
    return getService(serviceHolderProvider);
  }
}
