/*
 * Reads the street text from a NavigationState view model through one shared, stateless INSTANCE
 * that the binding code can reuse.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.NavigationState;

/** Value extractor for NavigationState.getStreetText. */
public final class StreetTextExtractor implements BoundValue {
  public static final StreetTextExtractor INSTANCE = new StreetTextExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private StreetTextExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A model that is not a NavigationState makes this cast throw ClassCastException.
    return ((NavigationState) viewModel).getStreetText();
  }
}
