/*
 * Supplies the background of the row's sizing view in RowLayoutSpec. apply casts the view model to
 * RowViewModel and defers to RowLayoutSpec.getAccessibilityColor, which picks a drawable pair by
 * ready state.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class AccessibilityColorGetter implements BoundValue {
  public final static AccessibilityColorGetter INSTANCE = new AccessibilityColorGetter();

  private AccessibilityColorGetter() {
  }

  /**
   * Ignores its argument and builds an instance separate from the shared INSTANCE.
   */
  public AccessibilityColorGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.getAccessibilityColor((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
