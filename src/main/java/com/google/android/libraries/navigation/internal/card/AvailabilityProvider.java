/*
 * Singleton binding value that reports whether a PlaceCardViewModel's header should show, used as
 * the visibility condition of the section built by buildContentLayout.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that determines if header views should be visible.
 */
public final class AvailabilityProvider implements BoundValue {
  public static final AvailabilityProvider INSTANCE = new AvailabilityProvider(0);

  private AvailabilityProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // True only when the model shows a header and its header title is non-null, as checked by
    // PlaceCardLayout.hasHeaderValue.
    return PlaceCardLayout.hasHeaderValue((PlaceCardViewModel) viewModel);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public AvailabilityProvider(int i) {
  }
}
