/*
 * Factory that hands out the Capabilities of a NavigationContext. Each get() asks the injected
 * provider for the context anew, reads getCapabilities and passes it through ProvidesUtil.wrap, so
 * nothing is cached here.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.clientproto.Capabilities;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class CapabilitiesProvider implements Factory {
  private final Provider<NavigationContext> source;

  private CapabilitiesProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static Capabilities extractCapabilities(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getCapabilities());
  }

  /**
   * Static creation is the only way in, since the constructor is private.
   */
  public static CapabilitiesProvider create(Provider<NavigationContext> source) {
    return new CapabilitiesProvider(source);
  }

  private final Capabilities build() {
    return extractCapabilities(source.get());
  }
}
