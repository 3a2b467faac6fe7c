/*
 * Supplies the bottom padding of RowLayoutSpec's main text view via getStartOffsetFor. That gives
 * 14 for a ready, complete row, 2 for a ready, incomplete row, and 0 for any row that is not
 * ready.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class StartOffsetGetter implements BoundValue {
  public final static StartOffsetGetter INSTANCE = new StartOffsetGetter();

  private StartOffsetGetter() {
  }

  /**
   * Argument ignored; builds an instance separate from INSTANCE.
   */
  public StartOffsetGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.getStartOffsetFor((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
