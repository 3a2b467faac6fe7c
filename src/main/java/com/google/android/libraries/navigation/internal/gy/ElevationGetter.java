/*
 * Supplies the text size of RowLayoutSpec's main text view. apply passes the RowViewModel to
 * getElevationFor, which picks one of four sizes by ready and compact state; for example, a ready
 * compact row gets 24.
 */
package com.google.android.libraries.navigation.internal.gy;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.viewmodels.RowViewModel;

public final class ElevationGetter implements BoundValue {
  public final static ElevationGetter INSTANCE = new ElevationGetter();

  private ElevationGetter() {
  }

  /**
   * Argument ignored; the result is separate from INSTANCE.
   */
  public ElevationGetter(int i) {
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final Object apply(ViewModel2 obj) {
    return RowLayoutSpec.getElevationFor((RowViewModel) obj);
  }

  @Override // com.google.android.libraries.navigation.internal.curvular.BoundValue
  public final boolean isConstant() {
    return false;
  }
}
