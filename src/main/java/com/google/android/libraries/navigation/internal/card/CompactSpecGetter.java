/*
 * Supplies the icon for the minimal volume level: apply casts the view model to MuteControl and
 * returns MuteLayoutFactory.buildCompactSpec, a volume-alert icon sized by screen.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;

public final class CompactSpecGetter implements BoundValue {
  public static final CompactSpecGetter INSTANCE = new CompactSpecGetter(0);

  private CompactSpecGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return MuteLayoutFactory.buildCompactSpec((MuteControl) model);
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored; INSTANCE is built through it.
   */
  public CompactSpecGetter(int i) {}
}
