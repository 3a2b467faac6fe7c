/*
 * Binds the settings' traffic flag: apply casts the view model to NavigationSettings and returns
 * isTrafficVisible(); a model of another type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class OffsetGetter implements BoundValue {
  public static final OffsetGetter INSTANCE = new OffsetGetter(0);

  private OffsetGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).isTrafficVisible();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public OffsetGetter(int i) {}
}
