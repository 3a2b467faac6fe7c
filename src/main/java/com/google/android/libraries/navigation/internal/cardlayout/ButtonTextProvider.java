/*
 * Supplies the click handler of an action button from getClickHandler(). ActionButtonSpec wraps it
 * with ViewBindings.clickListenerOf, binds it to the row's ON_CLICK and sets CLICKABLE to true
 * alongside it.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;

/** A provider for the click handler of a button. */
public final class ButtonTextProvider implements BoundValue {

  public static final ButtonTextProvider INSTANCE = new ButtonTextProvider(0);

  private ButtonTextProvider() {}

  public ButtonTextProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // Returns the handler itself; wrapping it into a listener happens in ActionButtonSpec.
    return ((ActionButtonViewModel) item).getClickHandler();
  }
}
