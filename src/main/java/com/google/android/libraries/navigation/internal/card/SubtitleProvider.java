/*
 * Singleton binding value that returns a PlaceCardViewModel's subtitle, used as the condition that
 * picks which pre-draw callback the card's root layout gets.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that retrieves the subtitle value from a model.
 */
public final class SubtitleProvider implements BoundValue {
  public static final SubtitleProvider INSTANCE = new SubtitleProvider(0);

  private SubtitleProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // The subtitle is returned as is, with no null check or conversion to a Boolean.
    return ((PlaceCardViewModel) viewModel).getSubtitle();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public SubtitleProvider(int i) {
  }
}
