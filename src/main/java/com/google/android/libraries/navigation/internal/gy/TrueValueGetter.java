/*
 * Yields Boolean.TRUE for every card. apply casts the view model to CardViewModel, so a non-card
 * model throws ClassCastException, then ignores the card's contents.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.CardViewModel;

public final class TrueValueGetter implements BoundValue {
  public final static TrueValueGetter INSTANCE = new TrueValueGetter();

  private TrueValueGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public TrueValueGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    CardViewModel cardViewModel = (CardViewModel) obj;
    return Boolean.TRUE;
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
