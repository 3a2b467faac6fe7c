/*
 * Supplies a ViewportHolder: create stores a Provider of ViewportSource, and each get call passes
 * that provider to NavigationServiceFactory.provideViewportHolder, which wraps it in a new
 * ViewportHolderImpl, then returns the result through ProvidesUtil.provide.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.ra.ViewportHolder;
import com.google.android.libraries.navigation.internal.viewportsource.ViewportSource;

/**
 * This factory provides a ViewportHolder handle.
 */
public final class NavigationServiceProvider implements Factory {

  /**
   * Handed on as-is rather than resolved, so this class never calls get on it itself.
   */
  private final Provider<ViewportSource> factoryProvider;

  private NavigationServiceProvider(
          Provider<ViewportSource> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  /**
   * The constructor is private, so instances come only from this factory method.
   */
  public static NavigationServiceProvider create(
          Provider<ViewportSource> factoryProvider) {
    return new NavigationServiceProvider(factoryProvider);
  }

  private static ViewportHolder provideNavigationService(Provider<ViewportSource> viewportSource) {
    return ProvidesUtil.provide(NavigationServiceFactory.provideViewportHolder(viewportSource));
  }

  @Override
  public Object get() {
    return provideNavigationService(factoryProvider);
  }
}
