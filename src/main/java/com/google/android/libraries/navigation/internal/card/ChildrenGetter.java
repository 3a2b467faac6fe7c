/*
 * Supplies the host's children as a bound value: apply casts the view model to NavigationViewHost
 * and returns getChildren(), and isConstant reports false.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationViewHost;

public final class ChildrenGetter implements BoundValue {
  /**
   * Shared instance; ClippedLayoutFactory passes it to invisibleUnlessTrue for the FAB layout.
   */
  public static final ChildrenGetter INSTANCE = new ChildrenGetter(0);

  private ChildrenGetter() {}
  
  @Override
  public final Object apply(ViewModel2 host) {
    return ((NavigationViewHost) host).getChildren();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  public ChildrenGetter(int i) {}
}
