/*
 * Supplies the width of the row's sizing view. apply hands the RowViewModel to getIconSizeFor,
 * which returns READY_ICON_SIZE for ready rows and DEFAULT_ICON_SIZE otherwise.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class IconSizeGetter implements BoundValue {
  public final static IconSizeGetter INSTANCE = new IconSizeGetter();

  private IconSizeGetter() {
  }

  /**
   * The int argument is ignored; the result is an instance separate from INSTANCE.
   */
  public IconSizeGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.getIconSizeFor((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
