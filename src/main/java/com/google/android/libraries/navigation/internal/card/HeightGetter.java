/*
 * Binds the settings' voice flag: apply casts the view model to NavigationSettings and returns
 * isVoiceEnabled(), and isConstant reports false.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationSettings;

public final class HeightGetter implements BoundValue {
  public static final HeightGetter INSTANCE = new HeightGetter(0);

  private HeightGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((NavigationSettings) model).isVoiceEnabled();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored; INSTANCE goes through this constructor.
   */
  public HeightGetter(int i) {}
}
