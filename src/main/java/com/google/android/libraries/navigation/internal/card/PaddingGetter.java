/*
 * Binds the settings' end source: apply casts the view model to NavigationSettings and returns
 * getEndSource(); a model of another type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class PaddingGetter implements BoundValue {
  public static final PaddingGetter INSTANCE = new PaddingGetter(0);

  private PaddingGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).getEndSource();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public PaddingGetter(int i) {}
}
