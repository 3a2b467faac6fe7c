/*
 * Reads whether the footer is shown from a GuidedNavPanel view model through one shared, stateless
 * INSTANCE that the binding code can reuse.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for GuidedNavPanel.isFooterShown. */
public final class FooterShownExtractor implements BoundValue {
  public static final FooterShownExtractor INSTANCE = new FooterShownExtractor();

  /**
   * Private, so INSTANCE is the only instance this class creates.
   */
  private FooterShownExtractor() {}

  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // The boolean result is autoboxed to satisfy the Object return type.
    return ((GuidedNavPanel) viewModel).isFooterShown();
  }
}
