/*
 * Singleton binding value that returns a PlaceCardViewModel's rating, passed as the model of the
 * ControlBarSpec included by buildActionLayout.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that retrieves the rating value from a model.
 */
public final class ContentProvider implements BoundValue {
  public static final ContentProvider INSTANCE = new ContentProvider(0);

  private ContentProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // No null check is made here; that section's visibility comes from hasRating, which tests this
    // same getter.
    return ((PlaceCardViewModel) viewModel).getRating();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public ContentProvider(int i) {
  }
}
