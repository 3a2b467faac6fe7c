/*
 * Supplies the icon for the unmuted volume level: apply casts the view model to MuteControl and
 * returns MuteLayoutFactory.buildWideSpec, a volume-up icon chosen by screen size.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;

public final class WideSpecGetter implements BoundValue {
  public static final WideSpecGetter INSTANCE = new WideSpecGetter(0);

  private WideSpecGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return MuteLayoutFactory.buildWideSpec((MuteControl) model);
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public WideSpecGetter(int i) {}
}
