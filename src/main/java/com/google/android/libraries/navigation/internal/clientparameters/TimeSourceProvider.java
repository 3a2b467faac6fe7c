/*
 * Factory yielding the TimeSource of a NavigationContext. Each get() requests the context from the
 * injected provider, reads getTimeSource and returns it after ProvidesUtil.wrap, so the factory
 * keeps no state beyond the provider.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.clientproto.TimeSource;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;

public final class TimeSourceProvider implements Factory {
  private final Provider<NavigationContext> source;

  private TimeSourceProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static TimeSource extractTimeSource(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getTimeSource());
  }

  /**
   * Sole way to obtain an instance, as the constructor is private.
   */
  public static TimeSourceProvider create(Provider<NavigationContext> source) {
    return new TimeSourceProvider(source);
  }

  private final TimeSource build() {
    return extractTimeSource(source.get());
  }
}
