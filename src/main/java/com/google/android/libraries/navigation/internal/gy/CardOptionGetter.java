/*
 * Exposes a card's option as a bound value. apply casts the view model to CardViewModel and
 * returns getOption() unchanged, so a view model of another type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.CardViewModel;

public final class CardOptionGetter implements BoundValue {
  public final static CardOptionGetter INSTANCE = new CardOptionGetter();

  private CardOptionGetter() {
  }

  /**
   * The int argument is ignored; this builds an instance separate from INSTANCE.
   */
  public CardOptionGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((CardViewModel) obj).getOption();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
