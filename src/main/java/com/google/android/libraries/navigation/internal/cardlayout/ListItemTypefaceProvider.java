/*
 * Supplies a list item's background color by delegating to ListItemSpec.getTextTypeface, which
 * returns the highlighted or normal background color; ListItemSpec binds it to the row's
 * BACKGROUND_COLOR.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;

/** A provider for the background color of a list item. */
public final class ListItemTypefaceProvider implements BoundValue {

  public static final ListItemTypefaceProvider INSTANCE = new ListItemTypefaceProvider(0);

  private ListItemTypefaceProvider() {}

  public ListItemTypefaceProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // The highlight rule lives in getTextTypeface, so changes to the color choice belong there
    // rather than here.
    return ListItemSpec.getTextTypeface((ListItemViewModel) item);
  }
}
