/*
 * Supplies the value bound to TEXT_STYLE on RowLayoutSpec's secondary text view. apply casts to
 * RowViewModel and returns RowLayoutSpec.getDefaultMaxLines(), which is 1 for every row.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class DefaultMaxLinesGetter implements BoundValue {
  public final static DefaultMaxLinesGetter INSTANCE = new DefaultMaxLinesGetter();

  private DefaultMaxLinesGetter() {
  }

  public DefaultMaxLinesGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    // The cast still throws ClassCastException when the model is not a RowViewModel.
    RowViewModel rowViewModel = (RowViewModel) obj;
    return RowLayoutSpec.getDefaultMaxLines();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
