/*
 * Derives the label size for a NavigationState view model by delegating to
 * NavigationStyles.getLabelSize, through one shared, stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.NavigationState;

/** Value extractor for NavigationStyles.getLabelSize. */
public final class LabelSizeExtractor implements BoundValue {
  public static final LabelSizeExtractor INSTANCE = new LabelSizeExtractor();

  private LabelSizeExtractor() {}

  /**
   * Not constant, because the result depends on the state passed to apply.
   */
  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A model that is not a NavigationState makes this cast throw ClassCastException.
    return NavigationStyles.getLabelSize((NavigationState) viewModel);
  }
}
