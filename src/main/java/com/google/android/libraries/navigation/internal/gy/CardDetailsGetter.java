/*
 * Exposes a card's details as a bound value. apply casts the view model to CardViewModel and
 * returns getDetails() unchanged, so a view model of any other type throws ClassCastException.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.CardViewModel;

public final class CardDetailsGetter implements BoundValue {
  public final static CardDetailsGetter INSTANCE = new CardDetailsGetter();

  private CardDetailsGetter() {
  }

  /**
   * The int argument is ignored; this builds an instance separate from INSTANCE.
   */
  public CardDetailsGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return ((CardViewModel) obj).getDetails();
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
