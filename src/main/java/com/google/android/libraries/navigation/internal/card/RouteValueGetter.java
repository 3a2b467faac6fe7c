/*
 * Binds the settings' secondary state: apply casts the view model to NavigationSettings and
 * returns getSecondaryState(); a model of another type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class RouteValueGetter implements BoundValue {
  public static final RouteValueGetter INSTANCE = new RouteValueGetter(0);

  private RouteValueGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).getSecondaryState();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public RouteValueGetter(int i) {}
}
