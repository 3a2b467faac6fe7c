/*
 * Drives the visibility of RowLayoutSpec's secondary text view. apply passes the RowViewModel to
 * isIncomplete, which yields TRUE unless the row is both ready and complete.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class IsIncompleteGetter implements BoundValue {
  public final static IsIncompleteGetter INSTANCE = new IsIncompleteGetter();

  private IsIncompleteGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public IsIncompleteGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.isIncomplete((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
