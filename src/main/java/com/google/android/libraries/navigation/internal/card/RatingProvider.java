/*
 * Singleton binding value that reports whether a PlaceCardViewModel's dark-wash value is enabled;
 * the title section uses it to choose between the shared bottom margin and zero.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that tells whether auto-detect is enabled for a model.
 */
public final class RatingProvider implements BoundValue {
  public static final RatingProvider INSTANCE = new RatingProvider(0);

  private RatingProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // Delegates to isAutoDetectEnabled, which reads the dark-wash value with no show flag or null
    // test in front.
    return PlaceCardLayout.isAutoDetectEnabled((PlaceCardViewModel) viewModel);
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public RatingProvider(int i) {
  }
}
