/*
 * Supplies a list item's displayed text from getText(). ListItemSpec passes it as editTextContent,
 * where it sets the text view's TEXT and, through isNotEmpty, whether that view is visible.
 */
package com.google.android.libraries.navigation.internal.cardlayout;

import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.viewmodels.ListItemViewModel;

/** A provider for the text of a list item. */
public final class ListItemSubtitleProvider implements BoundValue {

  public static final ListItemSubtitleProvider INSTANCE = new ListItemSubtitleProvider(0);

  private ListItemSubtitleProvider() {}

  public ListItemSubtitleProvider(int i) {}

  @Override
  public final boolean isConstant() {
    return false;
  }

  @Override
  public final Object getValue(ViewModel2 item) {
    // A ListItemViewModel is required; any other item type fails the cast with ClassCastException.
    return ((ListItemViewModel) item).getText();
  }
}
