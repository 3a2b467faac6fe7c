/*
 * Binds the settings' zoom level: apply casts the view model to NavigationSettings and returns
 * getZoomLevel(); a model of another type makes the cast throw ClassCastException.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class WidthGetter implements BoundValue {
  public static final WidthGetter INSTANCE = new WidthGetter(0);

  private WidthGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).getZoomLevel();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public WidthGetter(int i) {}
}
