/*
 * Reads the speed model from a GuidedNavPanel view model through one shared, stateless INSTANCE
 * that the binding code can reuse.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for GuidedNavPanel.getSpeedModel. */
public final class SpeedModelExtractor implements BoundValue {
  public static final SpeedModelExtractor INSTANCE = new SpeedModelExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private SpeedModelExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A model that is not a GuidedNavPanel makes this cast throw ClassCastException.
    return ((GuidedNavPanel) viewModel).getSpeedModel();
  }
}
