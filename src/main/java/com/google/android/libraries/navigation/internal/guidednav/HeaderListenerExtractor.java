/*
 * Reads the header listener from a GuidedNavPanel view model through one shared, stateless
 * INSTANCE that the binding code can reuse.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for GuidedNavPanel.getHeaderListener. */
public final class HeaderListenerExtractor implements BoundValue {
  public static final HeaderListenerExtractor INSTANCE = new HeaderListenerExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private HeaderListenerExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A model that is not a GuidedNavPanel makes this cast throw ClassCastException.
    return ((GuidedNavPanel) viewModel).getHeaderListener();
  }
}
