/*
 * Supplies a list item's content description from getContentDescription(). ListItemSpec passes it
 * as editTextHint and binds it to the text view's CONTENT_DESCRIPTION, not to its displayed text.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;

/** A provider for the content description of a list item. */
public final class ListItemTitleProvider implements BoundValue {

  public static final ListItemTitleProvider INSTANCE = new ListItemTitleProvider(0);

  private ListItemTitleProvider() {}

  public ListItemTitleProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // Any other view model type makes this cast throw ClassCastException.
    return ((ListItemViewModel) item).getContentDescription();
  }
}
