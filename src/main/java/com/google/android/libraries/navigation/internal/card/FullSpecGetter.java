/*
 * Supplies the icon for the muted volume level: apply casts the view model to MuteControl and
 * returns MuteLayoutFactory.buildFullSpec, a volume-off icon chosen by screen size.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;

public final class FullSpecGetter implements BoundValue {
  public static final FullSpecGetter INSTANCE = new FullSpecGetter(0);

  private FullSpecGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return MuteLayoutFactory.buildFullSpec((MuteControl) model);
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public FullSpecGetter(int i) {}
}
