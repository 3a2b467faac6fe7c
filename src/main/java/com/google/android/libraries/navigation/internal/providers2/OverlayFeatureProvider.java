/*
 * Supplies the OverlayFeature of a ViewportHolder: each get call resolves the stored holder
 * provider and returns that holder's getOverlay result through ProvidesUtil.provide, so the
 * feature is read from the holder rather than built here.
 */
package com.google.android.libraries.navigation.internal.providers2;

import com.google.android.libraries.navigation.internal.inject.Provider;
import com.google.android.libraries.navigation.internal.di.Factory;
import com.google.android.libraries.navigation.internal.di.ProvidesUtil;
import com.google.android.libraries.navigation.internal.viewportstate.OverlayFeature;
import com.google.android.libraries.navigation.internal.ra.ViewportHolder;

/**
 * This factory provides an {@link OverlayFeature}.
 */
public final class OverlayFeatureProvider implements Factory {

  private final Provider<ViewportHolder> factoryProvider;

  private OverlayFeatureProvider(
      Provider<ViewportHolder> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  public static OverlayFeatureProvider create(
      Provider<ViewportHolder> factoryProvider) {
    return new OverlayFeatureProvider(factoryProvider);
  }

  /**
   * The holder is resolved at every get, so whether callers receive one overlay or several depends
   * on what the ViewportHolder provider returns each time.
   */
  private static OverlayFeature createFeature(ViewportHolder factoryImpl) {
    return ProvidesUtil.provide(factoryImpl.getOverlay());
  }

  @Override
  public Object get() {
    return provideFeature();
  }

  private OverlayFeature provideFeature() {
    return createFeature(factoryProvider.get());
  }
}
