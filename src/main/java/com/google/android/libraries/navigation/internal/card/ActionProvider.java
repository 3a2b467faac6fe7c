/*
 * Singleton binding value that casts the bound model to PlaceCardViewModel and returns its action,
 * for the card layout's subtitle row.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodel.PlaceCardViewModel;

/**
 * Value provider that retrieves the action value from a model.
 */
public final class ActionProvider implements BoundValue {
  /**
   * Created through the int constructor, whose argument is ignored.
   */
  public static final ActionProvider INSTANCE = new ActionProvider(0);

  private ActionProvider() {
  }

  @Override
  public final Object apply(ViewModel2 viewModel) {
    // Any model that is not a PlaceCardViewModel fails this cast with ClassCastException.
    return ((PlaceCardViewModel) viewModel).getAction();
  }

  @Override
  public final boolean isConstant() {
    return false;
  }

  public ActionProvider(int i) {
  }
}
