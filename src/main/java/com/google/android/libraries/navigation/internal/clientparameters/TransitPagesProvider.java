/*
 * Factory yielding the TransitPages of a NavigationContext. Each get() obtains the context from
 * the injected provider, reads getTransitPages and returns it via ProvidesUtil.wrap, so results
 * track whichever context the provider currently supplies.
 */
package com.google.android.libraries.navigation.internal.clientparameters;

import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.features.NavigationContext;
import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.navconfig2.TransitPages;

public final class TransitPagesProvider implements Factory {
  private final Provider<NavigationContext> source;

  private TransitPagesProvider(Provider<NavigationContext> source) {
    this.source = source;
  }

  @Override
  public final Object get() {
    return build();
  }

  private static TransitPages extractTransitPages(NavigationContext instance) {
    return ProvidesUtil.wrap(instance.getTransitPages());
  }

  /**
   * Only entry point for building an instance, because the constructor is private.
   */
  public static TransitPagesProvider create(Provider<NavigationContext> source) {
    return new TransitPagesProvider(source);
  }

  private final TransitPages build() {
    return extractTransitPages(source.get());
  }
}
