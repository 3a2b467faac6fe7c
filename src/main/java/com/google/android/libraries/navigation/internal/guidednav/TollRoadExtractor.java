/*
 * Reads whether the road is a toll road from a NavigationState view model through one shared,
 * stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.NavigationState;

/** Value extractor for NavigationState.isTollRoad. */
public final class TollRoadExtractor implements BoundValue {
  public static final TollRoadExtractor INSTANCE = new TollRoadExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private TollRoadExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // The boolean result is autoboxed to satisfy the Object return type.
    return ((NavigationState) viewModel).isTollRoad();
  }
}
