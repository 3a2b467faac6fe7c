/*
 * Supplies the text of RowLayoutSpec's secondary text view by returning the RowViewModel's
 * getState(); a view model of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ItemStateGetter implements BoundValue {
  public static final ItemStateGetter INSTANCE = new ItemStateGetter();

  private ItemStateGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public ItemStateGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((RowViewModel) obj).getState();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
