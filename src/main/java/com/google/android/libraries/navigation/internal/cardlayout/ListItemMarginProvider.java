/*
 * Supplies a per-item value for a list item by casting the bound item to ListItemViewModel,
 * passing it to CardLayout.selectHeight and returning that result unchanged.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;

/** A provider for the value that the card layout selects for a list item. */
public final class ListItemMarginProvider implements BoundValue {

  public static final ListItemMarginProvider INSTANCE = new ListItemMarginProvider(0);

  private ListItemMarginProvider() {}

  public ListItemMarginProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // Whatever selectHeight returns is passed through as an Object; an item of any other type
    // fails the cast.
    return CardLayout.selectHeight((ListItemViewModel) item);
  }
}
