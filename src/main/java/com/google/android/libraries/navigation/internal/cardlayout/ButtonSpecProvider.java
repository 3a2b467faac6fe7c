/*
 * Supplies the icon drawable for an action button by delegating to ActionButtonSpec.selectColor,
 * which picks the selected or unselected icon; ActionButtonSpec binds the result to the trailing
 * image view's SRC.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;

/** A provider for the icon drawable of a button. */
public final class ButtonSpecProvider implements BoundValue {

  public static final ButtonSpecProvider INSTANCE = new ButtonSpecProvider(0);

  private ButtonSpecProvider() {}

  public ButtonSpecProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // The selection rule lives in selectColor, so changes to which icon is shown belong there.
    return ActionButtonSpec.selectColor((ActionButtonViewModel) item);
  }
}
