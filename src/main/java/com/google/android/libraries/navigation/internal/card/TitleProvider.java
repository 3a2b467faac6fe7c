/*
 * Singleton binding value that returns a PlaceCardViewModel's header title, passed as the model of
 * the toolbar included by buildContentLayout.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that retrieves the title value from a model.
 */
public final class TitleProvider implements BoundValue {
  public static final TitleProvider INSTANCE = new TitleProvider(0);

  private TitleProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // This is the same getter that hasHeaderValue null-checks to decide whether that section is
    // visible.
    return ((PlaceCardViewModel) viewModel).getHeaderTitle();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public TitleProvider(int i) {
  }
}
