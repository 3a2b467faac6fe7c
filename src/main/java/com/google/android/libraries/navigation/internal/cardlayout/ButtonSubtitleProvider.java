/*
 * Supplies the label text of an action button by returning the view model's getText();
 * ActionButtonSpec binds it to the weighted middle text view between the letter badge and the
 * icon.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ActionButtonViewModel;

/** A provider for the text of a button. */
public final class ButtonSubtitleProvider implements BoundValue {

  public static final ButtonSubtitleProvider INSTANCE = new ButtonSubtitleProvider(0);

  private ButtonSubtitleProvider() {}

  public ButtonSubtitleProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // Items that are not an ActionButtonViewModel fail this cast with ClassCastException.
    return ((ActionButtonViewModel) item).getText();
  }
}
