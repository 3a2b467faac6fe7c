/*
 * Supplies a list item's row height. It delegates to ListItemSpec.getPaddingStart, which returns 0
 * for a collapsed item and 17 otherwise, and ListItemSpec binds the result to the row's
 * LAYOUT_HEIGHT.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;

/** A provider for the height of a list item. */
public final class ListItemPaddingProvider implements BoundValue {

  public static final ListItemPaddingProvider INSTANCE = new ListItemPaddingProvider(0);

  private ListItemPaddingProvider() {}

  public ListItemPaddingProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // A collapsed item therefore gets height 0 and takes up no vertical space in the list.
    return ListItemSpec.getPaddingStart((ListItemViewModel) item);
  }
}
