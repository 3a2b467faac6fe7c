/*
 * Supplies the ViewportCalculator held by a ViewportHolder: create stores a holder provider, and
 * each get call resolves it and returns the holder's getViewport result through
 * ProvidesUtil.provide, so the calculator comes from the holder instead of being built here.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.viewportstate.ViewportCalculator;
import com.google.android.libraries.navigation.internal.ra.ViewportHolder;

/**
 * This factory provides a {@link ViewportCalculator}.
 */
public final class ViewportCalculatorProvider implements Factory {

  private final Provider<ViewportHolder> factoryProvider;

  private ViewportCalculatorProvider(
      Provider<ViewportHolder> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static ViewportCalculatorProvider create(
      Provider<ViewportHolder> factoryProvider) {
    return new ViewportCalculatorProvider(factoryProvider);
  }

  /**
   * Mirrors the overlay lookup in OverlayFeatureProvider, reading getViewport instead of
   * getOverlay from the same kind of holder.
   */
  private static ViewportCalculator createCalculator(ViewportHolder factoryImpl) {
    return ProvidesUtil.provide(factoryImpl.getViewport());
  }

  @Override
  public Object get() {
    return provideCalculator();
  }

  private ViewportCalculator provideCalculator() {
    return createCalculator(factoryProvider.get());
  }
}
