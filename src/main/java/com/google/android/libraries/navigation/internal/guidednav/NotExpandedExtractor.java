/*
 * Derives the not-expanded flag for a GuidedNavPanel view model by delegating to
 * NavLayouts.isNotExpanded, through one shared, stateless INSTANCE.
 */
package com.google.android.libraries.navigation.internal.guidednav;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.gt.GuidedNavPanel;

/** Value extractor for NavLayouts.isNotExpanded. */
public final class NotExpandedExtractor implements BoundValue {
  public static final NotExpandedExtractor INSTANCE = new NotExpandedExtractor();

  private NotExpandedExtractor() {}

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
    return NavLayouts.isNotExpanded((GuidedNavPanel) viewModel);
  }
}
