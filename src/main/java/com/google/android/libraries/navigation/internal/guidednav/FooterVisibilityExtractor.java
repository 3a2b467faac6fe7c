/*
 * Derives footer visibility for a GuidedNavPanel view model by delegating to
 * NavLayouts.shouldShowFooter, through one shared, stateless INSTANCE that the binding code can
 * reuse.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for NavLayouts.shouldShowFooter. */
public final class FooterVisibilityExtractor implements BoundValue {
  public static final FooterVisibilityExtractor INSTANCE = new FooterVisibilityExtractor();

  private FooterVisibilityExtractor() {}

  /**
   * Not constant, because the result depends on the panel passed to apply.
   */
  @Override
  public boolean isConstant() {
    return false;
  }

  @Override
  public Object apply(ViewModel2 viewModel) {
    // A model that is not a GuidedNavPanel makes this cast throw ClassCastException.
    return NavLayouts.shouldShowFooter((GuidedNavPanel) viewModel);
  }
}
