/*
 * Reads whether the panel is swipeable from a GuidedNavPanel view model through one shared,
 * stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for GuidedNavPanel.isSwipeable. */
public final class SwipeableExtractor implements BoundValue {
  public static final SwipeableExtractor INSTANCE = new SwipeableExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private SwipeableExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // The boolean result is autoboxed to satisfy the Object return type.
    return ((GuidedNavPanel) viewModel).isSwipeable();
  }
}
