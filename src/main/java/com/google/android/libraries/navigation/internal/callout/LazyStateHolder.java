package com.google.android.libraries.navigation.internal.callout;

import android.content.Context;

import com.google.android.libraries.navigation.internal.base.Supplier;
import com.google.android.libraries.navigation.internal.base.Suppliers;
import com.google.android.libraries.navigation.internal.styledline.BitmapFactory2;
import com.google.android.libraries.navigation.internal.inject.Provider;

/**
 * A wrapper around a {@link LegendStyles} that ensures it is initialized only once.
 */
final class LazyStateHolder implements Supplier {
  private final Supplier<LegendStyles> lazyState;

  // Set once the state has been requested, so flushing can skip a state that was never built.
  public boolean used = false;

  public LazyStateHolder(
      Provider<BitmapFactory2> loadTarget,
      Context applicationContext) {
    this.lazyState =
        Suppliers.memoize(
            () -> new LegendStyles(loadTarget.get(), applicationContext.getResources()));
  }

  public LegendStyles getState() {
    used = true;
    return lazyState.get();
  }

  /**
   * Untyped Supplier access; callers cast the result to LegendStyles.
   */
  @Override
  public Object get() {
    return getState();
  }
}
