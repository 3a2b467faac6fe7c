/*
 * Supplies the value bound to TEXT_STYLE on RowLayoutSpec's main text view. apply casts to
 * RowViewModel and returns RowLayoutSpec.getDefaultMinLines(), which is 1 for every row.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class DefaultMinLinesGetter implements BoundValue {
  public final static DefaultMinLinesGetter INSTANCE = new DefaultMinLinesGetter();

  private DefaultMinLinesGetter() {
  }

  public DefaultMinLinesGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    // The cast still throws ClassCastException when the model is not a RowViewModel.
    RowViewModel rowViewModel = (RowViewModel) obj;
    return RowLayoutSpec.getDefaultMinLines();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
