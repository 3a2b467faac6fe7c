/*
 * Supplies the condition RowLayoutSpec uses to choose the row's padding group and the sizing
 * view's height. apply returns the RowViewModel's isReady().
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ItemReadyGetter implements BoundValue {
  public final static ItemReadyGetter INSTANCE = new ItemReadyGetter();

  private ItemReadyGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public ItemReadyGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((RowViewModel) obj).isReady();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
