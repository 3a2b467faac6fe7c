/*
 * Supplies the text of RowLayoutSpec's main text view by returning the RowViewModel's
 * getAlternate() unchanged; a view model of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ItemAlternateGetter implements BoundValue {
  public final static ItemAlternateGetter INSTANCE = new ItemAlternateGetter();

  private ItemAlternateGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public ItemAlternateGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((RowViewModel) obj).getAlternate();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
