/*
 * Supplies the condition RowLayoutSpec uses to switch both text views between highlighted black
 * text and the row style in the secondary theme color. apply returns the RowViewModel's
 * hasOption().
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ItemOptionGetter implements BoundValue {
  public final static ItemOptionGetter INSTANCE = new ItemOptionGetter();

  private ItemOptionGetter() {
  }

  /**
   * Argument ignored; builds an instance separate from INSTANCE.
   */
  public ItemOptionGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((RowViewModel) obj).hasOption();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
