/*
 * Exposes a card's label as a bound value. apply casts the view model to CardViewModel and returns
 * getLabel() unchanged, so another view model type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.CardViewModel;

public final class CardLabelGetter implements BoundValue {
  public final static CardLabelGetter INSTANCE = new CardLabelGetter();

  private CardLabelGetter() {
  }

  /**
   * The int argument is ignored; this builds an instance separate from INSTANCE.
   */
  public CardLabelGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((CardViewModel) obj).getLabel();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
