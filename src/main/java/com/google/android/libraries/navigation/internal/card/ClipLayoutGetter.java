/*
 * Supplies the base layer for the FAB layout: apply casts the view model to NavigationViewHost and
 * hands it to ClippedLayoutFactory.asBaseLayer, which returns the host itself.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationViewHost;

public final class ClipLayoutGetter implements BoundValue {
  public static final ClipLayoutGetter INSTANCE = new ClipLayoutGetter(0);

  private ClipLayoutGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ClippedLayoutFactory.asBaseLayer((NavigationViewHost) model);
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored; INSTANCE is built through this constructor.
   */
  public ClipLayoutGetter(int i) {}
}
