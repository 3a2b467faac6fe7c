/*
 * Supplies the content description of an action button: getValue casts the item to
 * ActionButtonViewModel and returns getContentDescription(), and ActionButtonSpec binds the result
 * to the clickable row's CONTENT_DESCRIPTION.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;

/** A provider for the content description of a button. */
public final class ButtonIconProvider implements BoundValue {

  public static final ButtonIconProvider INSTANCE = new ButtonIconProvider(0);

  private ButtonIconProvider() {}

  public ButtonIconProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // Any other view model type makes this cast throw ClassCastException.
    return ((ActionButtonViewModel) item).getContentDescription();
  }
}
