/*
 * Factory yielding the TransitConfig of a NavigationContext. On every get() it fetches the context
 * from the injected provider, reads getTransitConfig and returns the value through
 * ProvidesUtil.wrap without caching it.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.placeevents.TransitConfig;

public final class TransitConfigProvider implements Factory {
  private final Provider<NavigationContext> source;

  private TransitConfigProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static TransitConfig extractTransitConfig(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getTransitConfig());
  }

  /**
   * The private constructor leaves this static method as the only way to make an instance.
   */
  public static TransitConfigProvider create(Provider<NavigationContext> source) {
    return new TransitConfigProvider(source);
  }

  private final TransitConfig build() {
    return extractTransitConfig(source.get());
  }
}
