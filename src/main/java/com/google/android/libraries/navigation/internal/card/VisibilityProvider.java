/*
 * Singleton binding value that reports whether a PlaceCardViewModel has a rating to show; it
 * drives the visibility of the section whose control bar gets the rating from ContentProvider.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that determines if rating views should be visible.
 */
public final class VisibilityProvider implements BoundValue {
  public static final VisibilityProvider INSTANCE = new VisibilityProvider(0);

  private VisibilityProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // True only when showsRating() is true and getRating() is non-null, and the rating is not read
    // when the flag is false.
    return PlaceCardLayout.hasRating((PlaceCardViewModel) viewModel);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public VisibilityProvider(int i) {
  }
}
