/*
 * Factory yielding the VehicleProfile of a NavigationContext. On each get() the injected provider
 * supplies the context, getVehicleProfile is read and the value is returned through
 * ProvidesUtil.wrap, with nothing cached inside the factory.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.placeevents.VehicleProfile;

public final class VehicleProfileProvider implements Factory {
  private final Provider<NavigationContext> source;

  private VehicleProfileProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static VehicleProfile extractVehicleProfile(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getVehicleProfile());
  }

  /**
   * Instances come only from this method, since the constructor is private.
   */
  public static VehicleProfileProvider create(Provider<NavigationContext> source) {
    return new VehicleProfileProvider(source);
  }

  private final VehicleProfile build() {
    return extractVehicleProfile(source.get());
  }
}
