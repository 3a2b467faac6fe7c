/*
 * Exposes a card's stroke value as a bound value. apply casts the view model to CardViewModel and
 * returns whatever CardLayoutSpecs.getStrokeValue gives for it.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.CardViewModel;

public final class LayoutGetter implements BoundValue {
  public final static LayoutGetter INSTANCE = new LayoutGetter();
  private LayoutGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public LayoutGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return CardLayoutSpecs.getStrokeValue((CardViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
