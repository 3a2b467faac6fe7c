package com.google.android.libraries.navigation.internal.guidednav;

import android.content.Context;

final class cx implements com.google.android.libraries.navigation.internal.qi.bq {

  @Override
  public final Object a(com.google.android.libraries.navigation.internal.qi.cq vm, Context context) {
    return a((com.google.android.libraries.navigation.internal.gt.b_2) vm);
  }

  /** Takes j() from this state, or from the linked state when only that one has y() set. */
  private static com.google.android.apps.gmm.navigation.ui.guidednav.views.c_2 a(
      com.google.android.libraries.navigation.internal.gt.b_2 value) {
    // This state's y() takes priority; its own j() is also the default when neither state has y()
    // set.
    if (value.y()) {
      return value.j();
    } else if (value.i() != null && value.i().y()) {
      return value.i().j();
    } else {
      return value.j();
    }
  }

  public cx() {}
}
