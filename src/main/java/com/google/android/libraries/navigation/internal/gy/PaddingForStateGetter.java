/*
 * Supplies the top padding of RowLayoutSpec's main text view via getInsetForState. That gives
 * OPTION_TOP_PADDING (4) only for a ready, not yet complete row with an option, and 0 otherwise.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class PaddingForStateGetter implements BoundValue {
  public final static PaddingForStateGetter INSTANCE = new PaddingForStateGetter();

  private PaddingForStateGetter() {
  }

  /**
   * Argument ignored; builds an instance separate from INSTANCE.
   */
  public PaddingForStateGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.getInsetForState((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
