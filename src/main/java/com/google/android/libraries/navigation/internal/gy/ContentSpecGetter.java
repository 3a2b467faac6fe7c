/*
 * Supplies the text size of RowLayoutSpec's secondary text view. apply casts to RowViewModel and
 * returns SECONDARY_TEXT_SIZE (13), whatever the row's state.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ContentSpecGetter implements BoundValue {
  public final static ContentSpecGetter INSTANCE = new ContentSpecGetter();

  private ContentSpecGetter() {
  }

  public ContentSpecGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    // The cast still throws ClassCastException when the model is not a RowViewModel.
    RowViewModel rowViewModel = (RowViewModel) obj;
    return RowLayoutSpec.SECONDARY_TEXT_SIZE;
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
