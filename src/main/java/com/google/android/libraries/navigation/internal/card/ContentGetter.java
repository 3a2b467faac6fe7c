/*
 * Supplies the host's map model as a bound value: apply casts the view model to NavigationViewHost
 * and returns getMapModel(), which ClippedLayoutFactory feeds to the card layout.
 */
package com.google.android.libraries.navigation.internal.card;

import com.google.android.libraries.navigation.internal.curvular.BoundValue;
import com.google.android.libraries.navigation.internal.curvular.ViewModel2;
import com.google.android.libraries.navigation.internal.navigationuiapi.NavigationViewHost;

public final class ContentGetter implements BoundValue {
  /**
   * Shared instance used by buildClipSpec.
   */
  public static final ContentGetter INSTANCE = new ContentGetter(0);

  private ContentGetter() {}
  
  @Override
  public final Object apply(ViewModel2 host) {
    return ((NavigationViewHost) host).getMapModel();
  }
  
  @Override
  public final boolean isConstant() {
    return false;
  }

  public ContentGetter(int i) {}
}
