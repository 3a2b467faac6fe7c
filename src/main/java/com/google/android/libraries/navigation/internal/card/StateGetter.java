/*
 * Supplies the mute view state: apply casts the view model to MuteControl and returns
 * getMuteView(), which MuteLayoutFactory binds through TriStateMuteView.stateProperty.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.MuteControl;

public final class StateGetter implements BoundValue {
  public static final StateGetter INSTANCE = new StateGetter(0);

  private StateGetter() {}
  
  @Override
  public final Object apply(ViewModel2 model) {
    return ((MuteControl) model).getMuteView();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  /**
   * The int argument is ignored.
   */
  public StateGetter(int i) {}
}
