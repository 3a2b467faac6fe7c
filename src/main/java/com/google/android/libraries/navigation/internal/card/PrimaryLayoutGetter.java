/*
 * Binds a value from FloatingControlsSpec: apply casts the view model to NavigationSettings and
 * returns FloatingControlsSpec.canDismiss for it, and isConstant reports false.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class PrimaryLayoutGetter implements BoundValue {
  public static final PrimaryLayoutGetter INSTANCE = new PrimaryLayoutGetter(0);

  private PrimaryLayoutGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return FloatingControlsSpec.canDismiss((NavigationSettings) model);
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored; INSTANCE is built through it.
   */
  public PrimaryLayoutGetter(int i) {}
}
