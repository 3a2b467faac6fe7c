/*
 * Binds the settings' reroute flag: apply casts the view model to NavigationSettings and returns
 * isRerouteEnabled(); a model of any other type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class MarginGetter implements BoundValue {
  public static final MarginGetter INSTANCE = new MarginGetter(0);

  private MarginGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).isRerouteEnabled();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public MarginGetter(int i) {}
}
